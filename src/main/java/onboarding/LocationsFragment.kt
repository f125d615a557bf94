/*
 * Onboarding page that offers to enable location access and replaces the enable button with an
 * enabled indicator once permission is held. The toggles are recomputed on each start and after
 * each permission result. Results are also passed on to permissionsRepository, and the request
 * itself runs through this fragment's extension functions.
 */
package onboarding

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.databinding.OnboardingThirdPageBinding
import app.delivery2.PermissionChangeListener
import app.ui3.setVisible

class LocationsFragment : BaseFragment() {
    private lateinit var binding: OnboardingThirdPageBinding
    lateinit var permissionsRepository: PermissionChangeListener

    fun updateLocationToggles() {
        // Fine and coarse location must both be granted, so coarse alone still counts as not
        // granted.
        val granted = ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        setVisible(binding.enableLocationsButton, !granted, true)
        setVisible(binding.locationsEnabledButton, granted, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OnboardingThirdPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The fragment's own requestPermissions call delivers its result here, so the location
        // request code returns through this method.
        handlePermissionResult(requestCode, grantResults)
        // permissionsRepository is injected on attach. It is told about every requested
        // permission, granted or not.
        permissionsRepository.onPermissionsChanged(*permissions)
    }

    override fun onStart() {
        super.onStart()
        // The check runs again on each start, so a change made in system settings while the page
        // was away shows up. It runs after onCreateView, so binding is already set.
        updateLocationToggles()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.enableLocationsButton.setOnClickListener {
            requestLocationPermission()
        }
    }
}
