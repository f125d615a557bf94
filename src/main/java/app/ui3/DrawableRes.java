/*
 * Drawable resource ids as fixed integers; navigationIcon is the toolbar's up icon.
 */
package app.ui3;

public final class DrawableRes {
  public static final int navigationIcon = 2131231195;
  public static final int icon = 2131231561;
}
