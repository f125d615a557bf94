package res;

import com.redrobin.appstore.R;

/** Animation resource ids used by this module, by the names its code uses. */
public final class AnimRes {
    public static final int RequestSheetStyleAppearAnimation = R.anim.RequestSheetStyleAppearAnimation;

    private AnimRes() {}
}
