package resources;

import com.redrobin.appstore.R;

/** String resource ids used by this module, by the names its code uses. */
public final class StringIds {
    public static final int AUTH_ERROR_MESSAGE = R.string.AUTH_ERROR_MESSAGE;
    public static final int AUTH_ERROR_TITLE = R.string.AUTH_ERROR_TITLE;
    public static final int AUTH_ERROR_TITLE_WITH_RETURN = R.string.AUTH_ERROR_TITLE_WITH_RETURN;
    public static final int INVALID_CARD_ICON = R.string.INVALID_CARD_ICON;
    public static final int UNSUPPORTED_CARD_ERROR = R.string.UNSUPPORTED_CARD_ERROR;
    public static final int boncardTitle = R.string.boncardTitle;
    public static final int close = R.string.close;
    public static final int errorMessage = R.string.errorMessage;
    public static final int errorTitle = R.string.errorTitle;
    public static final int giftCardTitle = R.string.giftCardTitle;
    public static final int lunchCheckTitle = R.string.lunchCheckTitle;
    public static final int melrivelNotInstalledMessage = R.string.melrivelNotInstalledMessage;
    public static final int melrivelNotInstalledTitle = R.string.melrivelNotInstalledTitle;
    public static final int payment2_card_number_input_title = R.string.payment2_card_number_input_title;
    public static final int payment_methods_title = R.string.payment_methods_title;
    public static final int retry = R.string.retry;

    private StringIds() {}
}
