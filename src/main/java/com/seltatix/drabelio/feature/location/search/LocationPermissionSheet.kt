/*
 * Shows a dialog asking the user to enable location, then hands control back to the parent
 * LocationSearchFragment. Enable first checks the device location settings through Play Services.
 * Every outcome except a launched resolution asks the parent for the location permission and
 * closes the sheet. Cancel only closes it. The parent calls are made only when the sheet is a
 * child of a LocationSearchFragment; otherwise the sheet just dismisses.
 */
package com.seltatix.drabelio.feature.location.search

import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding2.PermissionSheetBinding
import app.ui3.BaseDialogFragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

class LocationPermissionSheet : BaseDialogFragment() {

    private lateinit var binding: PermissionSheetBinding

    companion object {
        fun newInstance(): LocationPermissionSheet {
            return LocationPermissionSheet()
        }
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogHeight(): Int {
        // Takes 90 percent of the base dialog height, e.g. 1000 becomes 900.
        return (super.getDialogHeight() * 0.9).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PermissionSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message string takes the app name as its format argument.
        binding.message.text = getString(R.string.permission_message, getString(R.string.app_name))
        binding.enableButton.setOnClickListener {
            requestLocationSettings()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    // Asks the system to turn on high-accuracy location, then continues with the permission request
    private fun requestLocationSettings() {
        // High accuracy makes the check require the precise location mode, not just any location
        // source.
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)

        val client = LocationServices.getSettingsClient(requireActivity())

        val task = client.checkLocationSettings(builder.build())

        // Settings already meet the request, so the flow moves straight on to the runtime
        // permission.
        task.addOnSuccessListener {
            (parentFragment as? LocationSearchFragment)?.requestLocationPermission()
            dismiss()
        }.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                try {
                    exception.startResolutionForResult(requireActivity(), 1001)
                } catch (e: IntentSender.SendIntentException) {
                    (parentFragment as? LocationSearchFragment)?.requestLocationPermission()
                    dismiss()
                }
            } else {
                (parentFragment as? LocationSearchFragment)?.requestLocationPermission()
                dismiss()
            }
        }
    }
}
