package app.ids;

import com.redrobin.appstore.R;

/** Color resource ids used by this module, by the names its code uses. */
public final class Colors {
    public static final int COLOR_TEXT_PRESSED = R.color.COLOR_TEXT_PRESSED;
    public static final int COLOR_TEXT_REGULAR = R.color.COLOR_TEXT_REGULAR;

    private Colors() {}
}
