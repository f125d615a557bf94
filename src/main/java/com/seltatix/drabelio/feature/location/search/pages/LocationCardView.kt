/*
 * Renders one store search result as a card and turns taps on it into StoreActionListener calls
 * and analytics events. bind is the only entry point. It first fills the address, background,
 * distance, phone, hours and hand-off icons from the StoreItem. It then chooses button labels,
 * states and actions from the page state and the store's availability, and last hides controls for
 * the favourite-selection flow. setupContentDescription reads text written by the earlier helpers,
 * so the call order inside bind matters. When actionListener is null, taps still send their
 * analytics events, but no listener callback runs.
 */
package com.seltatix.drabelio.feature.location.search.pages

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.drabelio.model.Address2
import app.databinding2.ResultCardBinding
import app.location.search.toLocation
import app.location.search.StoreExtra
import logging.Logger
import app.model.OrderType
import app.ui3.AccessibilityUtils
import app.ui3.ViewUtils
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import com.seltatix.drabelio.feature.location.search.AnalyticsProvider
import com.seltatix.drabelio.feature.location.search.R
import java.text.DateFormatSymbols
import storeview.StoreActionListener

class LocationCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {
    /**
     * Inflating with attach set to true makes the result layout a child of this card.
     */
    private val binding: ResultCardBinding = ResultCardBinding.inflate(LayoutInflater.from(context), this, true)
    var actionListener: StoreActionListener? = null

    init {
        // Removes the card's default padding and shadow so the card is flat, and rounds its
        // corners by the card_radius dimension.
        setContentPadding(0, 0, 0, 0)
        cardElevation = 0.0f
        elevation = 0.0f
        radius = resources.getDimensionPixelOffset(R.dimen.card_radius).toFloat()
    }


    fun bind(storeData: SearchPageItem.StoreItem, isHeartIconsNotNeeded: Boolean, isSelectFavoriteFlow: Boolean) {
        val store = storeData.store
        val locationSearchSetup = storeData.locationSearchSetup
        val storeExtra = storeData.storeExtra
        this.binding.status.text = formatAddress(store, store.address)
        setupBackground(storeExtra)
        setupDistance(store, storeExtra)
        setupPhoneNumber(store)
        setupStoreHours(storeExtra.storeSchedule)
        setupSupportedHandOffModes(store)
        // Runs after the address, distance and hours setters because it builds its spoken summary
        // from the text those views now hold.
        setupContentDescription(store, this.isSelected())
        setupFavoriteIcon(store)


        // The catering link is shown only when the store has a non-empty catering URL. Tapping it
        // logs a "Catering" event and opens the URL.
        if (storeData.store.cateringUrl.isNullOrEmpty()) {
            binding.title.visibility = GONE
        } else {
            binding.title.setOnClickListener {
                AnalyticsProvider.analytics.track("Catering", store.name, "nearby")
                openUrl(storeData.store.cateringUrl)
            }
            binding.title.visibility = View.VISIBLE
        }



        if (isHeartIconsNotNeeded) {
            binding.image.visibility = GONE
        }

        // On a failed search the card offers only a details button. Heart and secondary button are
        // hidden, and no whole-card click handler is set in this branch.
        if (locationSearchSetup.screen == SearchPageState.Failed) {
            binding.primaryButton.isEnabled = true
            binding.image.visibility = GONE
            binding.secondaryButton.visibility = GONE
            this.binding.primaryButton.setText(R.string.primary_action_label)
            binding.primaryButton.setOnClickListener {
                actionListener?.onStoreDetailsClicked(store)
            }
        } else {
            // An available store gets pickup on the primary button and curbside on the secondary
            // one. Each tap logs its method with order type "nearby" before notifying the
            // listener.
            if (store.isAvailable) {
                this.binding.primaryButton.isEnabled = true
                this.binding.secondaryButton.visibility = View.VISIBLE
                this.binding.secondaryButton.setText(R.string.secondary_label)
                this.binding.primaryButton.setText(getButtonLabel(locationSearchSetup.screen))
                this.binding.secondaryButton.setOnClickListener {
                    AnalyticsProvider.analytics.track("Curbside", store.name, "nearby")
                    if (this.actionListener != null) {
                        this.actionListener!!.onStoreDeliveryModeSelected(store, OrderType.CURBSIDE)
                    }
                }
                this.binding.primaryButton.setOnClickListener {
                    AnalyticsProvider.analytics.track("Pickup", store.name, "nearby")
                    if (this.actionListener != null) {
                        this.actionListener!!.onStoreDeliveryModeSelected(store, OrderType.PICKUP)
                    }
                }
                // Curbside stays visible but is disabled and relabelled when unsupported; the
                // hours view is made visible only when curbside is supported.
                binding.secondaryButton.isEnabled = store.isSupportsCurbside
                if (!store.isSupportsCurbside) {
                    this.binding.secondaryButton.setText(R.string.curbside_unavailable)
                } else {
                    binding.hours.visibility = View.VISIBLE
                }
            } else {
                // Also hides the rating and tags views that setupSupportedHandOffModes may have
                // just shown, leaving a disabled "unavailable" primary button.
                this.binding.secondaryButton.visibility = GONE
                this.binding.tags.visibility = GONE
                this.binding.hours.visibility = GONE
                this.binding.rating.visibility = GONE
                this.binding.primaryButton.isEnabled = false
                this.binding.primaryButton.setText(R.string.unavailable)
            }
            // In both non-failed branches, tapping anywhere else on the card opens the store info.
            this.binding.root.setOnClickListener {
                if (this.actionListener != null) {
                    this.actionListener!!.onStoreInfoClicked(store)
                }
            }
        }

        // Must run last, because it overrides the title visibility chosen by the catering check
        // above.
        if (isSelectFavoriteFlow) {
            binding.icon.visibility = GONE
            binding.link.visibility = GONE
            binding.title.visibility = GONE
        }
    }


    private fun getButtonLabel(screen: SearchPageState): Int {
        // Only the Done state gets the done label. Empty and every other state fall back to
        // select, e.g. Failed yields R.string.select.
        return if (screen == SearchPageState.Empty) {
            R.string.select
        } else if (screen == SearchPageState.Done) {
            R.string.done
        } else {
            R.string.select
        }
    }



    private fun hideDistance() {
        this.binding.divider.visibility = GONE
        this.binding.distance.visibility = GONE
    }

    private fun setupBackground(storeExtra: StoreExtra) {
        // The highlight follows storeExtra.isSelected, not the view's own selected state.
        binding.container.background = if (storeExtra.isSelected) {
            ResourcesCompat.getDrawable(this.resources, R.drawable.selected_background, null)
        } else {
            ResourcesCompat.getDrawable(this.resources, R.color.unselected_background, null)
        }
    }


    private fun setupFavoriteIcon(store: Store) {
        if (store.isFavorite) {
            this.binding.image.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_favorite))
        } else {
            this.binding.image.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_not_favorite))
        }
        binding.image.setOnClickListener {
            // Sends the inverted flag, so tapping the heart of a favourite store reports false.
            this.actionListener?.onStoreFavoriteChanged(store, !store.isFavorite)
        }
    }

    private fun setupPhoneNumber(store: Store) {

        // An empty phone hides the view and removes its click listener; otherwise tapping the
        // number calls onStoreSelected.
        if (store.phone.length > 0) {
            this.binding.subtitle.visibility = View.VISIBLE
            this.binding.subtitle.setOnClickListener {
                this.actionListener?.onStoreSelected(store)
            }
            this.binding.subtitle.text = store.phone
        } else {
            binding.subtitle.setOnClickListener(null)
            binding.subtitle.visibility = GONE
        }
    }

    // Shows the opening hours with the weekday names left out
    private fun setupStoreHours(storeSchedule: StoreSchedule?) {
        val hoursView = this.binding.badge
        val hoursText: String
        if (storeSchedule != null) {
            // Weekday names come from the default locale and must match a whole space-separated
            // token. For example, with English names, "Monday 9:00 AM - 9:00 PM" becomes "9:00 AM
            // - 9:00 PM".
            val weekdays = DateFormatSymbols().weekdays
            val immediateStoreOpenTimings = storeSchedule.immediateStoreOpenTimings
            hoursText = immediateStoreOpenTimings.split(" ")
                .filter { !weekdays.contains(it) }.joinToString(" ")

        } else {
            // A missing schedule shows the no_schedule text instead of leaving the badge empty.
            hoursText = this.context.getString(R.string.no_schedule)
        }
        hoursView.text = hoursText
    }

    private fun setupSupportedHandOffModes(store: Store) {
        // The rating view stands for delivery or dispatch support, and the tags view for pickup
        // support.
        ViewUtils.setVisible(this.binding.rating, store.isSupportsDelivery || store.isSupportsDispatch)
        ViewUtils.setVisible(this.binding.tags, store.isSupportsPickup)
    }

    private fun openUrl(url: String) {
        // Failures such as no app handling the VIEW intent are logged rather than thrown.
        try {
            this.context.startActivity(Intent("android.intent.action.VIEW").setData(Uri.parse(url)))
        } catch (e: Exception) {
            Logger.log.e(e)
        }
    }

    private fun formatAddress(store: Store, address: Address2): String {
        val string: String
        // TextUtils.isEmpty treats null as empty, so the cross-street format is used only when a
        // cross street is present.
        if (TextUtils.isEmpty(store.crossStreet)) {
          string = context.getString(R.string.address_format, address.street, address.city, address.state, address.zipCode)
        } else {
            string = context.getString(R.string.address_with_cross_street_format, address.street, address.city, address.state, address.zipCode, store.crossStreet)
        }
        return string
    }

    private fun setupContentDescription(store: Store, isSelected: Boolean) {
        val context = this.binding.root.context
        val address = this.binding.status.text
        val hours = this.binding.badge.text
        val distance = this.binding.distance.text
        // The summary joins address, hours and distance with commas. If a view was left empty, its
        // part is blank.
        val summary = "$address, $hours, $distance"
        val description: String
        // This uses the selected state bind passes in, which is the view's own state.
        if (isSelected) {
            description = context.getString(R.string.selected_description, summary)
        } else {
            description = context.getString(R.string.unselected_description, summary)
        }
        AccessibilityUtils.setDescription(this.binding.card, description)
        // The heart's spoken label names the store and says whether it is a favourite.
        val descriptionRes = if (store.isFavorite) R.string.favorite_description else R.string.unfavorite_description
        AccessibilityUtils.setDescriptionRes(context, this.binding.image, descriptionRes, store.name)
    }

    private fun setupDistance(store: Store, storeExtra: StoreExtra) {
        val userLocation = storeExtra.userLocation
        // Distance is shown only with a known user location and a positive mile count; a missing
        // location or zero miles hides both divider and distance.
        if (userLocation != null) {
            val miles = store.milesToLocation(userLocation.toLocation())
            if (miles > 0.0) {
                this.binding.divider.setVisibility(View.VISIBLE)
                this.binding.distance.visibility = View.VISIBLE
                this.binding.distance.text = this.context.getString(R.string.distance_miles, miles)
            } else {
                hideDistance()
            }
        } else {
            hideDistance()
        }
    }
}
