package resources;

import com.redrobin.appstore.R;

/** Drawable resource ids used by this module, by the names its code uses. */
public final class DrawableIds {
    public static final int DEFAULT_CARD_LOGO = R.drawable.DEFAULT_CARD_LOGO;
    public static final int boncardLogo = R.drawable.boncardLogo;
    public static final int giftCardLogo = R.drawable.giftCardLogo;
    public static final int lunchCheckLogo = R.drawable.lunchCheckLogo;

    private DrawableIds() {}
}
