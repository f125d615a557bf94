/*
 * Shows one loyalty offer in a dialog. The companion show() writes the offer's fields into the
 * argument Bundle, and onViewCreated reads them back to fill the views and pick the banner and
 * primary button. The host context must implement DineInNavigationListener, which onAttach
 * captures so the start-order handlers can hand navigation back before dismissing. onStart widens
 * the window, and a MessageHeightLimiter caps the message area after its first layout.
 */
package com.seltatix.apps.stock.views.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.DialogDineInExclusiveBinding
import app.delivery2.isAppExclusive
import app.delivery2.isDineInExclusive
import app.loyalty.AppLoyaltyOffer
import app.ui4.TextViewUtils
import app.order3.AppHelper.isNetworkAvailable
import com.redrobin.appstore.R
import com.squareup.picasso.Picasso
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class DineInExclusiveDialog : DialogFragment() {

    /**
     * Implemented by the host context; the start-order handlers call it just before the dialog
     * dismisses.
     */
    interface DineInNavigationListener {
        fun navigateToStartOrder()
    }

    private lateinit var navigationListener: DineInNavigationListener
    private lateinit var binding: DialogDineInExclusiveBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreateView, so the lateinit listener is set before any click handler can
        // use it; a host that does not implement the interface fails here with a message naming
        // the context.
        navigationListener = try {
            context as DineInNavigationListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString() + " must implement NavigationListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogDineInExclusiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Width is 95% of the screen, truncated: a 1080-pixel-wide display gives 1026 pixels,
        // while height follows the content.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog?.window?.let { window ->
            window.setLayout(width, height)
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        // Make dialog dismissable by tapping outside
        dialog?.setCanceledOnTouchOutside(true)

        // Make the dialog background transparent again
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeDialog.setOnClickListener(::onDismissClicked)

        arguments?.let {
            // Bundle.getString with a default returns "" both when the key is missing and when
            // null was stored, so an offer without an image URL takes the else branch and shows
            // the default burger image.
            val url = it.getString(URL_KEY, "")
            // The remote image is fetched only with a network and a non-empty URL; the placeholder
            // shows while loading, and the default image replaces a failed load.
            if (isNetworkAvailable(context) && url != null && url.isNotEmpty()) {
                Picasso.with(context)
                    .load(url)
                    .placeholder(R.drawable.img_loading_place_holder)
                    .error(R.drawable.default_image_burger_rewards)
                    .into(binding.burgerImage)
            } else {
                binding.burgerImage.setImageResource(R.drawable.default_image_burger_rewards)
            }

            // The offer's metaData string decides the layout; the app-exclusive test runs first,
            // so it wins if both tests would match, and only that branch and the plain one
            // navigate to start order.
            if (it.getString(OFFER_TYPE_KEY, "").isAppExclusive()) {
                binding.dineInOnlyBanner.setImageResource(R.drawable.app_exclusive_tag)
                TextViewUtils.show(binding.dineInOnlyBanner)
                binding.primaryCta.text = getString(R.string.dashboard_home_start_order)
                binding.primaryCta.setOnClickListener(::onDineInStartOrderClicked)
            } else if (it.getString(OFFER_TYPE_KEY, "").isDineInExclusive()) {
                binding.dineInOnlyBanner.setImageResource(R.drawable.dine_in_exclusive_tag)
                TextViewUtils.show(binding.dineInOnlyBanner)
                binding.primaryCta.text = getString(R.string.offer_dine_in_exclusive_close)
                binding.primaryCta.setOnClickListener(::onDineInCloseClicked)
            } else {
                // Any other offer type hides the banner and uses the plain start-order handler.
                TextViewUtils.hide(binding.dineInOnlyBanner)
                binding.primaryCta.text = getString(R.string.dashboard_home_start_order)
                binding.primaryCta.setOnClickListener(::onStartOrderClicked)
            }

            binding.offerTitle.text = it.getString(TITLE_KEY, "")
            binding.offerMessage.text = it.getString(DESC_KEY, "")
            val expirationString = it.getString(EXPIRATION_KEY, "")
            // A null expirationTime is stored as null, read back as "", and hides the line with
            // INVISIBLE, which still keeps its space in the layout.
            if (expirationString.isNullOrEmpty())
                binding.offerExpiration.visibility = View.INVISIBLE
            else
                binding.offerExpiration.text =
                    getString(R.string.dine_in_exclusive_expiration, it.getString(EXPIRATION_KEY, ""))
        }

        // Limit height after layout is calculated
        val sizeLimiter = MessageHeightLimiter(binding.offerMessage, binding.offerMessageScroll)
        // Registered after the text is set so the measured height reflects it; the limiter removes
        // itself on its first run and shrinks the scroll view to 250dp only when the message is
        // taller.
        binding.offerMessage.viewTreeObserver.addOnGlobalLayoutListener(sizeLimiter)
    }

    private fun onDismissClicked(v: View) {
        dismiss()
    }

    private fun onStartOrderClicked(v: View) {
        // Logs the offer title after the fixed prefix, or an empty title when the arguments or the
        // title are missing, before navigating and dismissing.
        trackClick("START ORDER - ${this.arguments?.getString(TITLE_KEY, "") ?: ""}")
        navigationListener.navigateToStartOrder()
        dismiss()
    }

    private fun onDineInStartOrderClicked(v: View) {
        trackClick("START ORDER - ${this.arguments?.getString(TITLE_KEY, "") ?: ""}")
        navigationListener.navigateToStartOrder()
        dismiss()
    }

    private fun onDineInCloseClicked(v: View) {
        dismiss()
    }

    private fun trackClick(clickText: String) {
        AnalyticsTracker.getInstance().logCtaClick(clickText)
    }

    companion object {
        private const val TITLE_KEY = "TITLE"
        private const val DESC_KEY = "DESCRIPTION"
        private const val URL_KEY = "URL"
        private const val EXPIRATION_KEY = "EXPIRATION"
        private const val OFFER_TYPE_KEY = "OFFER_TYPE"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, offer: AppLoyaltyOffer) {
            val dialog = DineInExclusiveDialog()
            // The expiration is formatted as month/day/year in the "MST" zone; a null
            // expirationTime leaves the string null.
            val expirationString = offer.expirationTime?.toString(
                DateTimeFormat.forPattern("MM/dd/yyyy").withZone(DateTimeZone.forID("MST"))
            )

            val args = Bundle()
            args.putString(TITLE_KEY, offer.title)
            args.putString(DESC_KEY, offer.description)
            args.putString(URL_KEY, offer.previewImageUrl)
            args.putString(EXPIRATION_KEY, expirationString)
            args.putString(OFFER_TYPE_KEY, offer.metaData)
            dialog.arguments = args
            dialog.show(fragmentManager, "dine_in_exclusive")
        }
    }
}
