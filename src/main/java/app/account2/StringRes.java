package app.account2;

import com.redrobin.appstore.R;

/** String resource ids used by this module, by the names its code uses. */
public final class StringRes {
    public static final int PM_ADD_CREDIT_CARD_TITLE = R.string.PM_ADD_CREDIT_CARD_TITLE;
    public static final int PM_CARD_NAME = R.string.PM_CARD_NAME;
    public static final int PM_X_CLOSE_ELEMENT_ADA = R.string.PM_X_CLOSE_ELEMENT_ADA;
    public static final int birthdateNotEligible = R.string.birthdateNotEligible;
    public static final int birthdatePickerTitle = R.string.birthdatePickerTitle;
    public static final int birthdateUpdateFailed = R.string.birthdateUpdateFailed;
    public static final int birthday_error = R.string.birthday_error;
    public static final int birthday_picker_title = R.string.birthday_picker_title;
    public static final int email_agreement_notice_link = R.string.email_agreement_notice_link;
    public static final int email_agreement_privacy_link = R.string.email_agreement_privacy_link;
    public static final int email_agreement_rewards_link = R.string.email_agreement_rewards_link;
    public static final int email_agreement_terms_link = R.string.email_agreement_terms_link;
    public static final int email_agreement_text = R.string.email_agreement_text;
    public static final int email_error = R.string.email_error;
    public static final int email_opt_in_value = R.string.email_opt_in_value;
    public static final int errorMessage = R.string.errorMessage;
    public static final int favoriteStoreCta = R.string.favoriteStoreCta;
    public static final int first_name_error = R.string.first_name_error;
    public static final int hidePasswordDescription = R.string.hidePasswordDescription;
    public static final int invalidEmailError = R.string.invalidEmailError;
    public static final int last_name_error = R.string.last_name_error;
    public static final int loadingMessage = R.string.loadingMessage;
    public static final int negative = R.string.negative;
    public static final int no_value = R.string.no_value;
    public static final int opt_out_value = R.string.opt_out_value;
    public static final int password_character_error = R.string.password_character_error;
    public static final int password_dictionary_error = R.string.password_dictionary_error;
    public static final int password_error = R.string.password_error;
    public static final int password_format_error = R.string.password_format_error;
    public static final int password_length_error = R.string.password_length_error;
    public static final int password_mismatch_error = R.string.password_mismatch_error;
    public static final int password_strength_error = R.string.password_strength_error;
    public static final int phone_error = R.string.phone_error;
    public static final int pm_add_payment = R.string.pm_add_payment;
    public static final int pm_x_close_element_ada = R.string.pm_x_close_element_ada;
    public static final int positive = R.string.positive;
    public static final int showPasswordDescription = R.string.showPasswordDescription;
    public static final int signInErrorMessage = R.string.signInErrorMessage;
    public static final int signInErrorTitle = R.string.signInErrorTitle;
    public static final int sign_in_error_cta = R.string.sign_in_error_cta;
    public static final int sign_in_error_title = R.string.sign_in_error_title;
    public static final int sign_up_hint = R.string.sign_up_hint;
    public static final int sign_up_loading = R.string.sign_up_loading;
    public static final int sign_up_screen_name = R.string.sign_up_screen_name;
    public static final int sign_up_title = R.string.sign_up_title;
    public static final int sms_opt_in_value = R.string.sms_opt_in_value;
    public static final int tooManyRequests = R.string.tooManyRequests;
    public static final int tooManyRequestsError = R.string.tooManyRequestsError;
    public static final int x_close_element_ada = R.string.x_close_element_ada;
    public static final int yes_value = R.string.yes_value;

    public static final int heading = R.string.heading;

    private StringRes() {}
}
