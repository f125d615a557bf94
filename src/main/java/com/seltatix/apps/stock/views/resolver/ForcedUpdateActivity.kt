/*
 * Activity showing an update prompt with a button that opens the store page. onCreate inflates the
 * binding and wires the button. The tap builds a VIEW intent from appStorePageLink and hands it to
 * ActivityUtils, and createIntent builds the intent that starts this screen.
 */
package com.seltatix.apps.stock.views.resolver

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.databinding.ActivityForcedUpdateBinding
import app.ui3.ActivityUtils
import app.ui4.applySuperscriptSpan
import com.redrobin.appstore.R

class ForcedUpdateActivity
    : ForcedUpdateBaseActivity() {

    // region Class Variables
    private lateinit var binding: ActivityForcedUpdateBinding
    // Must be assigned before the update button is tapped, because openAppStore reads it
    // unchecked.
    lateinit var appStorePageLink: String
    // endregion

    // region Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForcedUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }
    // endregion Overrides

    // region Setup

    private fun setupViews() {
        binding.updateNowButton.setOnClickListener { view ->openAppStore(this,view)  }
        // Styles the subtitle as superscript with the given text size and shift amount.
        binding.forcedUpdateSubtitle.applySuperscriptSpan(
            R.dimen.text_size_18,
            shiftAmount = 2.5
        )
    }
    // endregion Setup

    // region Event Handlers
     private fun openAppStore(activity: ForcedUpdateActivity, view: View) {
         val intent = Intent(Intent.ACTION_VIEW)
         // The link is parsed as a URI, so the system picks an app able to view it.
         intent.data = Uri.parse(activity.appStorePageLink)
         ActivityUtils.startIntent(activity, intent)
    }
    // endregion Event Handlers

    // region Class Methods
    companion object {
        @JvmStatic
        fun createIntent(context: Context, isDismissable: Boolean): Intent {
            val intent = Intent(context, ForcedUpdateActivity::class.java)
            // The flag is stored in the extras under "dismissable"; nothing in this class reads
            // it.
            intent.putExtra("dismissable", isDismissable)
            return intent
        }
    }

}
