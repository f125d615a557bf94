/*
 * Profile row for a phone number, with a phone keyboard, a Done action, a 14-character cap and
 * live number formatting. Its validate reports each value to the callback before showing one error
 * message for any failed check.
 */
package app.profile.fields

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputLayout
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.profile.user.ProfileFieldValidator
import app.userprops.StringNameProperty

class PhoneFieldItem(
    value: String?,
    private val onPropertyChanged: (StringNameProperty) -> Unit,
    enabled: Boolean, editable: Boolean,
    showLock: Boolean
) :
    TextFieldItem(value, R.string.app_profile_phone_number_hint, enabled, editable, showLock) {

    override fun applyInputConfig(textInputLayout: TextInputLayout) {
        textInputLayout.editText?.let {
            it.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(14))
            it.imeOptions = EditorInfo.IME_ACTION_DONE
            it.inputType = EditorInfo.TYPE_CLASS_PHONE
            // The watcher inserts formatting characters as the user types, and the length filter
            // counts those characters too.
            it.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        }
    }

    override fun validate(textInputLayout: TextInputLayout) {
        val newValue = textInputLayout.editText?.text?.toString().orEmpty()
        onPropertyChanged(StringNameProperty(newValue))
        val result = ProfileFieldValidator.validatePhoneNumber(newValue)
        // Unlike the name fields, every failure maps to the same validateNeedPhone message,
        // whatever error the validator gives.
        textInputLayout.error = when {
            result.isSuccess -> {
                null
            }
            else -> {
                context().getString(R.string.validateNeedPhone)
            }
        }
    }
}
