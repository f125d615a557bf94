/*
 * Shows a non-cancelable dialog that collects a child's first name and birthday and saves them
 * through the profile view model. The name watcher and the date picker callback each set their own
 * field's error and then recompute whether the add button is enabled. The picker writes the
 * birthday as MM-dd-yyyy text, and that text is read back and converted to yyyy-MM-dd only when
 * saving. A save runs in the owner's lifecycle scope, then calls the optional callback and closes
 * the dialog.
 */
package app.children

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentAddChildrenBirthdayBinding
import app.datepicker.DatePickerHelper
import app.order3.DateUtils
import app.ui4.SimpleTextWatcher
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.profile.user.AppProfileViewModel
import com.seltatix.apps.stock.views.profile.user.ProfileFieldValidator
import com.seltatix.nomnomsdk.auth.DrabeLioUser
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class AddChildDialog(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val profileViewModel: AppProfileViewModel,
    private val onChildAdded: (() -> Unit)?
) : Dialog(context) {

    private lateinit var binding: FragmentAddChildrenBirthdayBinding

    /**
     * Set before the save coroutine starts, so repeated taps on the add button do not start a
     * second save.
     */
    private var isSaving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentAddChildrenBirthdayBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Back presses and outside touches do not close the dialog, so it closes only through the
        // close button or after a save finishes.
        setCancelable(false)

        binding.firstNameEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Only an empty name is rejected, so a name of spaces counts as filled in.
                if (s.toString().length == 0) {
                    binding.firstNameLayout.error = context.getString(R.string.edit_profile_first_name_required)
                } else {
                    binding.firstNameLayout.error = null
                }
                // A birthday that failed the age check keeps the button disabled even once a name
                // is typed.
                binding.addBtn.isEnabled = canSubmit() && binding.birthdayLayout.error == null
            }
        })

        binding.birthdayEditText.setOnClickListener { showDatePicker(it) }

        binding.addBtn.setOnClickListener { onSaveClick(it) }
        binding.closeDialog.setOnClickListener { onCancelClick(it) }
    }

    override fun onStart() {
        super.onStart()
        val screenWidth = context.resources.displayMetrics.widthPixels
        // The dialog takes 90% of the screen width, for example 972 px on a 1080 px wide screen.
        val dialogWindowWidth = (screenWidth * 0.9).toInt()
        window?.setLayout(dialogWindowWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun addChild() {
        // When no user data is loaded, the method returns without saving anything.
        val currentUser = profileViewModel.optionalUser.value?.data as DrabeLioUser? ?: return
        if (isSaving) return
        isSaving = true

        lifecycleOwner.lifecycleScope.launch {
                // The birthday text is converted from the picker's format to the saved one, so
                // 03-15-2015 is sent as 2015-03-15.
                profileViewModel.addKidsBirthday(
                    currentUser.userId,
                    binding.firstNameEditText.text.toString(),
                    DateUtils.formatDate(
                        DateUtils.parseDate(binding.birthdayEditText.text.toString(), "MM-dd-yyyy"),
                        "yyyy-MM-dd"
                    )
                )
                // These run after addKidsBirthday returns, inside the coroutine, so an exception
                // there leaves the dialog open.
                onChildAdded?.invoke()
                dismiss()
        }
    }

    private fun showDatePicker(view: View) {
        DatePickerHelper.showDatePicker(
            context,
            { _, date ->
                val dateFormatted = DateUtils.formatDate(date.toDate(), "MM-dd-yyyy")
                binding.birthdayEditText.setText(dateFormatted)
                val validation =
                    ProfileFieldValidator.validateDateOfBirth(date, ProfileFieldValidator.ageLimit())
                // The birthday is checked against the validator's age limit.
                if (validation.isSuccess) {
                    binding.birthdayLayout.error = null
                    // A valid date enables the button only if a name has also been entered.
                    binding.addBtn.isEnabled = canSubmit()
                } else {
                    binding.birthdayLayout.error = context.getString(R.string.child_add_child_age_error)
                    binding.addBtn.isEnabled = false
                }
            },
            R.string.authentication_date_select_b_day,
            LocalDate(),
            DatePickerHelper.Config(showDay = true),
            false
        )
    }

    private fun onSaveClick(view: View) {
        addChild()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Checks only that both fields hold text; the birthday's age error is checked separately by
     * each caller.
     */
    private fun canSubmit(): Boolean =
        binding.firstNameEditText.text.toString().isNotEmpty() &&
                binding.birthdayEditText.text.toString().isNotEmpty()
}
