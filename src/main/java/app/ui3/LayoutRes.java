/*
 * Layout resource ids: three fixed integers and two aliases of generated R layout entries kept
 * under this class's own field names.
 */
package app.ui3;

import com.redrobin.appstore.R;

public final class LayoutRes {
  public static final int activityLayout = 2131558490;
  public static final int toolbarLayout = 2131558491;
  public static final int titleBarLayout = 2131558492;
  public static final int baseLayout = R.layout.date_picker_spinner;
  public static final int contentLayout = R.layout.lottie_loading_dialog;
}
