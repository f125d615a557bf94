package res;

import com.redrobin.appstore.R;

/** Drawable resource ids used by this module, by the names its code uses. */
public final class DrawableRes {
    public static final int addButtonDisabled = R.drawable.addButtonDisabled;
    public static final int addButtonEnabled = R.drawable.addButtonEnabled;
    public static final int ctaBackground = R.drawable.ctaBackground;
    public static final int emptyStateBackgroundFrame = R.drawable.emptyStateBackgroundFrame;
    public static final int favoriteStoreCtaBackground = R.drawable.favoriteStoreCtaBackground;
    public static final int ic_close = R.drawable.ic_close;
    public static final int outlinedEditTextBackground = R.drawable.outlinedEditTextBackground;
    public static final int toggleBackground = R.drawable.toggleBackground;

    private DrawableRes() {}
}
