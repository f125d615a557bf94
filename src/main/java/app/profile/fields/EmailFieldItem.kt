/*
 * Profile row for editing an email address, built on TextFieldItem. It sets the email keyboard and
 * a length limit. On each edit passed to validate, it reports the text and then shows an error
 * message chosen from the validator's result.
 */
package app.profile.fields

import android.text.InputFilter
import android.text.InputType
import com.google.android.material.textfield.TextInputLayout
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.profile.user.ProfileFieldValidator
import app.userprops.StringLabelProperty
import app.auth.method.TooShortErrorDescription as RequiredValueError

class EmailFieldItem(
    value: String?,
    private val onPropertyChanged: (StringLabelProperty) -> Unit,
    enabled: Boolean, editable: Boolean,
    showLock: Boolean
) :
    TextFieldItem(value, R.string.app_profile_email_hint, enabled, editable, showLock) {

    override fun applyInputConfig(textInputLayout: TextInputLayout) {
        textInputLayout.editText?.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // Input past 60 characters is dropped as it is typed or pasted.
        textInputLayout.editText?.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(60))
    }

    override fun validate(textInputLayout: TextInputLayout) {
        val newValue =
            textInputLayout.editText?.text?.toString().orEmpty()
        // The callback gets the new value before validation, so invalid text is reported too.
        onPropertyChanged(StringLabelProperty(newValue))
        val result = ProfileFieldValidator.validateEmail(newValue)
        textInputLayout.error = when {
            result.isSuccess -> {
                null
            }
            // Only RequiredValueError keyed by StringLabelProperty gets the required message; any
            // other failure gets the must-be-valid message.
            result.errors[StringLabelProperty::class] == RequiredValueError -> {
                context().getString(R.string.edit_profile_email_required)
            }
            else -> {
                context().getString(R.string.edit_profile_email_must_be_valid)
            }
        }
    }
}
