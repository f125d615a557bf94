/*
 * Onboarding page for notification permission, which needs a runtime request only from Android 13
 * (TIRAMISU) up. Below that version the enable button is always hidden. On newer versions, onStart
 * reads the current grant state and the launcher callback applies the request result. Both go
 * through updateToggles, which shows either the enable button or the enabled indicator.
 */
package onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.databinding.OnBoardingSecondPageBinding
import app.ui3.setVisible

class PushNotificationsFragment : Fragment() {

    private lateinit var binding: OnBoardingSecondPageBinding

    /**
     * The launcher is registered as a property initializer, so it exists before the fragment is
     * created, as the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        updateToggles(isGranted)
        // After a denial the enable button is hidden right after updateToggles showed it, so the
        // page then shows neither the button nor the indicator.
        if (!isGranted){
            binding.onboardingEnablePushNotifications.visibility = View.GONE
        }
    }

    private fun requestNotificationPermission() {
        // Below Android 13 notification permission is not a runtime permission, so nothing is
        // launched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun updateToggles(granted: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            setVisible(binding.onboardingEnablePushNotifications, !granted, true)
            setVisible(binding.pushNotificationsEnabled, granted, true)
        } else {
            binding.onboardingEnablePushNotifications.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OnBoardingSecondPageBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            updateToggles(granted)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.onboardingEnablePushNotifications.setOnClickListener {
            requestNotificationPermission()
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            binding.onboardingEnablePushNotifications.visibility = View.GONE
        }
    }
}
