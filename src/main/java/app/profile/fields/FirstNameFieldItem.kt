/*
 * Profile row for editing a first name on top of TextFieldItem, with a person-name keyboard and a
 * 30-character cap. Its validate passes each new value to the callback, then maps the validator's
 * error for StringCodeProperty to one of three messages, or clears the error on success.
 */
package app.profile.fields

import android.text.InputFilter
import android.text.InputType
import com.google.android.material.textfield.TextInputLayout
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.profile.user.ProfileFieldValidator
import com.seltatix.apps.stock.views.profile.user.SilentRetryCallback
import app.userprops.StringCodeProperty
import app.auth.method.TooShortErrorDescription as RequiredValueError

class FirstNameFieldItem(value: String?, private val onPropertyChanged: (StringCodeProperty) -> Unit) :
    TextFieldItem(value, R.string.app_profile_first_name_hint) {

    override fun applyInputConfig(textInputLayout: TextInputLayout) {
        textInputLayout.editText?.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        textInputLayout.editText?.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(30))
    }

    override fun validate(textInputLayout: TextInputLayout) {
        val newValue = textInputLayout.editText?.text?.toString().orEmpty()
        // Reported before validation, so the callback sees invalid values as well.
        onPropertyChanged(StringCodeProperty(newValue))
        val result = ProfileFieldValidator.validateFirstName(newValue)
        textInputLayout.error = when {
            result.isSuccess -> {
                null
            }
            // The checks run in order: SilentRetryCallback gives the special-character message,
            // RequiredValueError the required message, and any other failure falls through to the
            // generic need-first-name message.
            result.errors[StringCodeProperty::class] == SilentRetryCallback -> {
                context().getString(R.string.signup_special_character_not_allowed_in_first_name)
            }
            result.errors[StringCodeProperty::class] == RequiredValueError -> {
                context().getString(R.string.edit_profile_first_name_required)
            }
            else -> {
                context().getString(R.string.authentication_validate_need_first_name)
            }
        }
    }
}
