/*
 * Color resource ids for the toolbar screen: three are fixed integers and one comes from the
 * generated R class.
 */
package app.ui3;

import com.redrobin.appstore.R;

public final class ColorRes {
  public static final int defaultColor = 2131099777;
  public static final int iconTint = 2131099794;
  public static final int subtitleText = 2131099795;
  public static final int titleColor = R.color.titleColor;
}
