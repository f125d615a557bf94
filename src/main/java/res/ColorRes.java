package res;

import com.redrobin.appstore.R;

/** Color resource ids used by this module, by the names its code uses. */
public final class ColorRes {
    public static final int buttonDisabled = R.color.buttonDisabled;
    public static final int buttonEnabled = R.color.buttonEnabled;
    public static final int ctaTextColor = R.color.ctaTextColor;
    public static final int customTooltipPrimary = R.color.customTooltipPrimary;
    public static final int customTooltipSecondary = R.color.customTooltipSecondary;
    public static final int customTooltipTertiary = R.color.customTooltipTertiary;
    public static final int darkHeaderText = R.color.darkHeaderText;
    public static final int dialogBackground = R.color.dialogBackground;
    public static final int emptyStateTint = R.color.emptyStateTint;
    public static final int favoriteStoreCtaText = R.color.favoriteStoreCtaText;
    public static final int tooltipPrimary = R.color.tooltipPrimary;
    public static final int tooltipSecondary = R.color.tooltipSecondary;

    private ColorRes() {}
}
