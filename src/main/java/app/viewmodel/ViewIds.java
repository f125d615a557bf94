package app.viewmodel;

import com.redrobin.appstore.R;

/** Id resource ids used by this module, by the names its code uses. */
public final class ViewIds {
    public static final int circularProgressBar = R.id.circularProgressBar;
    public static final int divider = R.id.divider;
    public static final int fifthInput = R.id.fifthInput;
    public static final int fifthInputLayout = R.id.fifthInputLayout;
    public static final int firstInput = R.id.firstInput;
    public static final int firstInputLayout = R.id.firstInputLayout;
    public static final int formContainer = R.id.formContainer;
    public static final int fourthInput = R.id.fourthInput;
    public static final int fourthInputLayout = R.id.fourthInputLayout;
    public static final int itemSubtitleContainer = R.id.itemSubtitleContainer;
    public static final int itemSubtitleText = R.id.itemSubtitleText;
    public static final int itemTitleContainer = R.id.itemTitleContainer;
    public static final int itemTitleText = R.id.itemTitleText;
    public static final int leftIcon = R.id.leftIcon;
    public static final int rememberCheckBox = R.id.rememberCheckBox;
    public static final int rightIcon = R.id.rightIcon;
    public static final int scrollFirstInput = R.id.scrollFirstInput;
    public static final int scrollFirstInputLayout = R.id.scrollFirstInputLayout;
    public static final int scrollSecondInput = R.id.scrollSecondInput;
    public static final int scrollSecondInputLayout = R.id.scrollSecondInputLayout;
    public static final int scrollView = R.id.scrollView;
    public static final int secondInput = R.id.secondInput;
    public static final int secondInputLayout = R.id.secondInputLayout;
    public static final int secondaryCircularProgressBar = R.id.secondaryCircularProgressBar;
    public static final int seventhInput = R.id.seventhInput;
    public static final int seventhInputLayout = R.id.seventhInputLayout;
    public static final int sixthInput = R.id.sixthInput;
    public static final int sixthInputLayout = R.id.sixthInputLayout;
    public static final int submitButton = R.id.submitButton;
    public static final int thirdInput = R.id.thirdInput;
    public static final int thirdInputLayout = R.id.thirdInputLayout;
    public static final int titleText = R.id.titleText;

    public static final int contentView = R.id.contentView;
    public static final int loadingView = R.id.loadingView;
    public static final int subtitle = R.id.subtitle;
    public static final int subtitleIcon = R.id.subtitleIcon;
    public static final int title = R.id.title;
    public static final int titleBar = R.id.titleBar;
    public static final int toolbar = R.id.toolbar;

    private ViewIds() {}
}
