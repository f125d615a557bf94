package res;

import com.redrobin.appstore.R;

/** Styleable resource ids used by this module, by the names its code uses. */
public final class StyleableIds {
    public static final int[] EmptyStateView = R.styleable.EmptyStateView;
    public static final int EmptyStateView_description = R.styleable.EmptyStateView_description;
    public static final int EmptyStateView_header = R.styleable.EmptyStateView_header;
    public static final int EmptyStateView_headerIcon = R.styleable.EmptyStateView_headerIcon;
    public static final int EmptyStateView_iconVisible = R.styleable.EmptyStateView_iconVisible;
    public static final int EmptyStateView_resetIconLayout = R.styleable.EmptyStateView_resetIconLayout;
    public static final int EmptyStateView_tintIcon = R.styleable.EmptyStateView_tintIcon;
    public static final int[] OutlinedEditTextLikeView = R.styleable.OutlinedEditTextLikeView;
    public static final int OutlinedEditTextLikeView_endButtonIcon = R.styleable.OutlinedEditTextLikeView_endButtonIcon;
    public static final int OutlinedEditTextLikeView_endButtonText = R.styleable.OutlinedEditTextLikeView_endButtonText;
    public static final int OutlinedEditTextLikeView_hint = R.styleable.OutlinedEditTextLikeView_hint;
    public static final int OutlinedEditTextLikeView_text = R.styleable.OutlinedEditTextLikeView_text;
    public static final int[] ToolkitCommonScreenHeader = R.styleable.ToolkitCommonScreenHeader;
    public static final int ToolkitCommonScreenHeader_firstLabel = R.styleable.ToolkitCommonScreenHeader_firstLabel;
    public static final int ToolkitCommonScreenHeader_gravity = R.styleable.ToolkitCommonScreenHeader_gravity;
    public static final int ToolkitCommonScreenHeader_secondLabel = R.styleable.ToolkitCommonScreenHeader_secondLabel;
    public static final int ToolkitCommonScreenHeader_thirdLabel = R.styleable.ToolkitCommonScreenHeader_thirdLabel;
    public static final int[] ToolkitQuantitySelectorView = R.styleable.ToolkitQuantitySelectorView;
    public static final int ToolkitQuantitySelectorView_alternateStyle = R.styleable.ToolkitQuantitySelectorView_alternateStyle;
    public static final int ToolkitQuantitySelectorView_currentQuantity = R.styleable.ToolkitQuantitySelectorView_currentQuantity;
    public static final int ToolkitQuantitySelectorView_maxQuantity = R.styleable.ToolkitQuantitySelectorView_maxQuantity;
    public static final int ToolkitQuantitySelectorView_minQuantity = R.styleable.ToolkitQuantitySelectorView_minQuantity;
    public static final int[] ToolkitTextView = R.styleable.ToolkitTextView;
    public static final int ToolkitTextView_underlineEnabled = R.styleable.ToolkitTextView_underlineEnabled;
    public static final int ToolkitTextView_underlineOffset = R.styleable.ToolkitTextView_underlineOffset;
    public static final int[] ToolkitUnderlinedTextView = R.styleable.ToolkitUnderlinedTextView;
    public static final int ToolkitUnderlinedTextView_lineColor = R.styleable.ToolkitUnderlinedTextView_lineColor;
    public static final int ToolkitUnderlinedTextView_lineHeight = R.styleable.ToolkitUnderlinedTextView_lineHeight;
    public static final int ToolkitUnderlinedTextView_lineTopOffset = R.styleable.ToolkitUnderlinedTextView_lineTopOffset;
    public static final int[] ViewPagerControlsView = R.styleable.ViewPagerControlsView;

    private StyleableIds() {}
}
