/*
 * Dimension resource ids: one fixed integer and one taken from the generated R class.
 */
package app.ui3;

import com.redrobin.appstore.R;

public final class DimensionRes {
  public static final int dimension = 2131165323;
  public static final int contentPadding = R.dimen.contentPadding;
}
