package app.res;

import com.redrobin.appstore.R;

/** Text appearance style ids used by this module, by the names its code uses. */
public final class TextStyles {
    public static final int linkTextAppearance = R.style.Default_Link_P5;

    private TextStyles() {}
}
