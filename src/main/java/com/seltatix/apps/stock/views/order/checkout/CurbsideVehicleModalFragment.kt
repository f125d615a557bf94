/*
 * Shows a dialog where the user enters vehicle make, model and color for curbside pickup. It
 * prefills the fields from the session basket's custom fields and enables Save only when all three
 * are non-blank. On Save, it validates the input, writes the values back to the matching basket
 * fields in a BackgroundRunner task, and then checks the basket again. The result decides whether
 * it shows an error, moves on to the change-time screen, or goes back up. All data flows through
 * the AppSession basket; the dialog keeps no vehicle state of its own.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.redrobin.appstore.R
import app.databinding.VehicleFormBinding
import app.core.BackgroundRunner
import app.order3.AppHelper
import app.order3.hasAllCustomFields
import app.order3.viewBinding
import app.dialog.LottieLoadingDialog
import app.store.AppSession
import app.ui4.SimpleTextWatcher

class CurbsideVehicleModalFragment : DialogFragment(R.layout.fragment_curbside_vehicle) {

    /**
     * proceedToCheckout decides where a successful save navigates.
     */
    private val args by navArgs<CurbsideVehicleModalFragmentArgs>()
    private val binding by viewBinding(VehicleFormBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Save button
        binding.saveButton.setOnClickListener {
            submitVehicleInfo()
        }
        binding.closeButton.setOnClickListener {
            dialog?.let { hideKeyboard(it) }
            dismiss()
        }

        // Enable save only when all necessary fields are filled
        val watcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        }
        binding.vehicleMake.addTextChangedListener(watcher)
        binding.vehicleModel.addTextChangedListener(watcher)
        binding.vehicleColor.addTextChangedListener(watcher)

        // Runs after the watchers are attached, so the prefilled text triggers updateSubmitEnabled
        // and the button state matches the restored values. Without a basket, the button keeps its
        // layout state until the first edit.
        populateFields()
    }

    override fun onStart() {
        super.onStart()
        // The width fills the screen and the height follows the form's content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.setCanceledOnTouchOutside(true)

        // Add margin to the window background
        val horizontalInset = 40
        val verticalInset = 0
        val backgroundInset =
            InsetDrawable(ColorDrawable(Color.TRANSPARENT), horizontalInset, verticalInset, horizontalInset, verticalInset)
        dialog?.window?.setBackgroundDrawable(backgroundInset)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Hides the keyboard before the base dismissal, while the dialog and its focused view are
        // still available.
        this.dialog?.let { hideKeyboard(it) }
        super.onDismiss(dialog)
    }

    private fun populateFields() {
        // Fields are matched by exact label, and any other labels are ignored. If a label repeats,
        // the last value is the one left in the box.
        val basket = AppSession.getInstance()?.basket ?: return

        basket.customFields.forEach { field ->
            when (field.label) {
                "Vehicle Make" -> binding.vehicleMake.setText(field.value)
                "Vehicle Model" -> binding.vehicleModel.setText(field.value)
                "Vehicle Color" -> binding.vehicleColor.setText(field.value)
            }
        }
    }

    private fun submitVehicleInfo() {
        val vehicleInfo = VehicleInfo(
            model = binding.vehicleModel.text.toString(),
            make = binding.vehicleMake.text.toString(),
            color = binding.vehicleColor.text.toString(),
        )

        if (!validateVehicleInfo(vehicleInfo)) return

        saveVehicleInfoAsync(vehicleInfo)
    }

    /**
     * Checks make, then model, then color, and reports only the first one that is blank (empty or
     * whitespace only). Returning false stops the submit before any save starts.
     */
    private fun validateVehicleInfo(vehicleInfo: VehicleInfo): Boolean {
        return when {
            vehicleInfo.make.isBlank() -> {
                AppHelper.showError(
                    context as Activity,
                    getString(R.string.curbside_vehicle_info_make_missing)
                )
                false
            }

            vehicleInfo.model.isBlank() -> {
                AppHelper.showError(
                    context as Activity,
                    getString(R.string.curbside_vehicle_info_model_missing)
                )
                false
            }

            vehicleInfo.color.isBlank() -> {
                AppHelper.showError(
                    context as Activity,
                    getString(R.string.curbside_vehicle_info_color_missing)
                )
                false
            }

            else -> true
        }
    }

    private fun saveVehicleInfoAsync(vehicleInfo: VehicleInfo) {

        // The loading dialog stays up until the completion callback dismisses it, on both the
        // error path and the success path.
        LottieLoadingDialog.showLoading(
            requireActivity(),
            resources.getString(R.string.pleaseWait)
        )
        BackgroundRunner.runAsync(
            { saveVehicleFields(vehicleInfo.model, vehicleInfo.make, vehicleInfo.color) },
            { error ->
                LottieLoadingDialog.dismissLoading()
                // A non-null error means the save task threw, so no navigation happens.
                if (error != null) {
                    AppHelper.showException(context as Activity, error)
                } else {
                    // Success is checked again against the session basket, because
                    // saveVehicleFields returns quietly when there is no basket and skips any
                    // label it does not find.
                    if (hasBasketVehicleInfo()) {
                        // With proceedToCheckout, the flow continues to the change-time screen and
                        // carries the flag forward. Otherwise the dialog simply pops back.
                        if (args.proceedToCheckout) {
                            findNavController().navigate(
                                CurbsideVehicleModalFragmentDirections.actionCurbsideVehicleModalToNavChangeTime()
                                    .setProceedToCheckout(true)
                            )
                        } else {
                            findNavController().navigateUp()
                        }
                    } else {
                        AppHelper.showError(
                            context as Activity,
                            getString(R.string.curbside_vehicle_info_failed_to_update)
                        )
                    }
                }
            }
        )
    }


    /**
     * Mutates each matching field object in place and then saves it through the session, one call
     * per matched label. With no session basket, it returns without writing, and the later check
     * reports the failure.
     */
    private fun saveVehicleFields(
        vehicleModel: String?,
        vehicleMake: String?,
        vehicleColor: String?
    ) {
        val basket = AppSession.getInstance()?.basket ?: return

        basket.customFields.forEach { field ->
            when (field.label) {
                "Vehicle Model" -> {
                    field.value = vehicleModel
                    AppSession.getInstance().saveCustomField(field)
                }

                "Vehicle Make" -> {
                    field.value = vehicleMake
                    AppSession.getInstance().saveCustomField(field)
                }

                "Vehicle Color" -> {
                    field.value = vehicleColor
                    AppSession.getInstance().saveCustomField(field)
                }
            }
        }
    }

    private fun hasBasketVehicleInfo(): Boolean {
        // A null basket counts as missing vehicle info.
        return AppSession.getInstance().basket?.hasAllCustomFields(
            "Vehicle Model",
            "Vehicle Make",
            "Vehicle Color",
        ) ?: false
    }

    /**
     * Uses the same non-blank rule as validateVehicleInfo, so an enabled button normally passes
     * validation.
     */
    private fun updateSubmitEnabled() {
        binding.saveButton.isEnabled =
            binding.vehicleMake.text.isNullOrBlank().not() &&
                    binding.vehicleModel.text.isNullOrBlank().not() &&
                    binding.vehicleColor.text.isNullOrBlank().not()
    }

    private fun hideKeyboard(dialog: android.app.Dialog) {
        val view = dialog.currentFocus
        // With no focused view, the safe calls leave imm null and nothing is hidden.
        val imm =
            view?.context?.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager?
        if (imm != null && imm.isActive) {
            // Hides the soft input only while the input method is active; hiding twice has no
            // further effect.
            imm.hideSoftInputFromWindow(
                view?.windowToken,
                android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
}
