package res;

import com.redrobin.appstore.R;

/** Id resource ids used by this module, by the names its code uses. */
public final class Ids {
    public static final int addressText = R.id.addressText;
    public static final int buttonAdd = R.id.buttonAdd;
    public static final int buttonPairIcon = R.id.buttonPairIcon;
    public static final int buttonPairPrimary = R.id.buttonPairPrimary;
    public static final int buttonPairSecondIcon = R.id.buttonPairSecondIcon;
    public static final int buttonPairSecondary = R.id.buttonPairSecondary;
    public static final int buttonPairSubtitle = R.id.buttonPairSubtitle;
    public static final int buttonPairTitle = R.id.buttonPairTitle;
    public static final int buttonRemove = R.id.buttonRemove;
    public static final int cardInfoAction = R.id.cardInfoAction;
    public static final int cardInfoBadge = R.id.cardInfoBadge;
    public static final int cardInfoDetail = R.id.cardInfoDetail;
    public static final int cardInfoIcon = R.id.cardInfoIcon;
    public static final int cardInfoSubtitle = R.id.cardInfoSubtitle;
    public static final int cardInfoTitle = R.id.cardInfoTitle;
    public static final int cardPrimaryText = R.id.cardPrimaryText;
    public static final int cardSecondaryText = R.id.cardSecondaryText;
    public static final int cardUnderlinedText = R.id.cardUnderlinedText;
    public static final int continue_testing = R.id.continue_testing;
    public static final int dividerText = R.id.dividerText;
    public static final int emptyState = R.id.emptyState;
    public static final int favoriteStoreView = R.id.favoriteStoreView;
    public static final int firstLabel = R.id.firstLabel;
    public static final int inputFormCancel = R.id.inputFormCancel;
    public static final int inputFormField = R.id.inputFormField;
    public static final int inputFormHint = R.id.inputFormHint;
    public static final int inputFormIcon = R.id.inputFormIcon;
    public static final int inputFormLayout = R.id.inputFormLayout;
    public static final int inputFormSubmit = R.id.inputFormSubmit;
    public static final int inputFormTitle = R.id.inputFormTitle;
    public static final int open_last_results = R.id.open_last_results;
    public static final int popupIcon = R.id.popupIcon;
    public static final int popupOverlay = R.id.popupOverlay;
    public static final int popupSubtitle = R.id.popupSubtitle;
    public static final int popupTitle = R.id.popupTitle;
    public static final int secondLabel = R.id.secondLabel;
    public static final int table_row_bottom_background = R.id.table_row_bottom_background;
    public static final int test_completion_description = R.id.test_completion_description;
    public static final int test_completion_icon = R.id.test_completion_icon;
    public static final int test_summary_list_view = R.id.test_summary_list_view;
    public static final int textQuantity = R.id.textQuantity;
    public static final int thirdLabel = R.id.thirdLabel;

    private Ids() {}
}
