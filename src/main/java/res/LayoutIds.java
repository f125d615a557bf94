package res;

import com.redrobin.appstore.R;

/** Layout resource ids used by this module, by the names its code uses. */
public final class LayoutIds {
    public static final int AUTH_FAVORITE_STORE_VIEW = R.layout.auth_favorite_store_view;
    public static final int FAVORITE_STORE_SELECTION_VIEW = R.layout.favorite_store_selection_view;
    public static final int authFavoriteStoreView = R.layout.auth_favorite_store_view;
    public static final int birthdateDialog = R.layout.birthdate_dialog;
    public static final int buttonPair = R.layout.button_pair;
    public static final int cardInfo = R.layout.card_info;
    public static final int checkoutForm = R.layout.checkout_form;
    public static final int error_view = R.layout.error_view;
    public static final int favoriteStoreSelectionView = R.layout.favorite_store_selection_view;
    public static final int google_pay_button_item = R.layout.google_pay_button_item;
    public static final int inputForm = R.layout.input_form;
    public static final int labels = R.layout.labels;
    public static final int logo_cell = R.layout.logo_cell;
    public static final int other_payment_methods_item = R.layout.other_payment_methods_item;
    public static final int payment2_fragment_payment_card_default = R.layout.payment2_fragment_payment_card_default;
    public static final int payment_method_item = R.layout.payment_method_item;
    public static final int quantitySelector = R.layout.quantity_selector;
    public static final int quantitySelectorAlternate = R.layout.quantity_selector_alternate;
    public static final int scrollForm = R.layout.scroll_form;
    public static final int textDividerView = R.layout.text_divider_view;

    private LayoutIds() {}
}
