/*
 * Fills a DeliveryDetailsBinding from a RecentOrder, with bindOrder as the entry point. bindOrder
 * sets the title, ready time, status pill and phone button. It then takes the delivery path
 * (bindAddresses) or the pickup path (bindPickupAddress), chosen by whether the delivery address
 * has a zip code. The delivery path shows each address row only when its text is non-empty. The
 * pickup path hides those rows and shows one tappable store address instead. Resources come from
 * RealmExporter.appContext. The maps and dialer helpers do nothing and return null when no
 * Activity is found.
 */
package app.order3

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.address.formatFullDeliveryAddress
import app.databinding.DeliveryDetailsBinding
import app.database.migration.RealmExporter
import app.order.isAdvance
import app.order.isCanceled
import app.order.isCompleted
import app.ui3.AccessibilityUtils
import app.ui4.TextViewUtils
import app.ui5.DialerLauncher
import app.ui5.MapUtils
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.order.checkout.success.parseTimes

object OrderAddressBinder {

    /**
     * Multiplies by screen density and truncates, e.g. 3 dp at density 1.5 gives 4.5, which
     * becomes 4.
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * Follows baseContext through the wrapper chain until an Activity appears, returning null when
     * the chain ends at a context that is neither.
     */
    fun findActivity(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /**
     * The result is null when activity is null; otherwise it is whatever MapUtils returns.
     */
    fun openStoreInMaps(activity: Activity?, store: Store): Unit? =
        activity?.let {
            MapUtils.showLocationInMap(
                it, store.latitude, store.longitude, store.name
            )
        }

    /**
     * The result is null when there is no activity; otherwise it is the dialer's Boolean.
     */
    fun callStore(activity: Activity?, store: Store): Boolean? =
        activity?.let {
            DialerLauncher.dial(it, store.phone.toString())
        }

    /**
     * Pickup layout: every delivery-only row is hidden, the single linked address is shown, and
     * the phone button's top margin is set to the margin_6 dimension.
     */
    fun applyDeliveryDetailsLayout(deliveryDetailsBinding: DeliveryDetailsBinding) {
        listOf(
            deliveryDetailsBinding.fromAddressLabel,
            deliveryDetailsBinding.fromAddress,
            deliveryDetailsBinding.toAddressLabel,
            deliveryDetailsBinding.toAddress,
            deliveryDetailsBinding.buildingLabel,
            deliveryDetailsBinding.building,
            deliveryDetailsBinding.deliveryPersonLayout,
            deliveryDetailsBinding.instructionsLayout,
            deliveryDetailsBinding.divider2

        ).forEach { TextViewUtils.hide(it) }

        TextViewUtils.show(deliveryDetailsBinding.hyperLinkedAddress)
        val phoneLayoutParams =
            deliveryDetailsBinding.phoneBtn.layoutParams as? ViewGroup.MarginLayoutParams
        phoneLayoutParams?.apply {
            val top = RealmExporter.appContext.resources.getDimensionPixelSize(R.dimen.margin_6)
            topMargin = top
            setMargins(leftMargin, top, rightMargin, bottomMargin)
            // Assigning layoutParams back makes the view request a new layout, so the changed
            // margin takes effect.
            deliveryDetailsBinding.phoneBtn.layoutParams = phoneLayoutParams
        }
    }

    /**
     * Converts the dp value with dpToPx before storing it as the top margin.
     */
    fun setTopMarginDp(view: View, topMarginDp: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        params?.topMargin = dpToPx(topMarginDp, view.context)
        view.layoutParams = params
    }

    fun bindAddresses(
        recentOrder: RecentOrder, addressContainerBinding: DeliveryDetailsBinding
    ) {
        // Label and value share one visibility, so an empty string (also used for null sources)
        // collapses the whole row with GONE.
        fun bindTextOrHide(view: View, textView: TextView, text: String) {
            view.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            textView.text = text
            textView.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        }

        bindTextOrHide(
            addressContainerBinding.fromAddressLabel,
            addressContainerBinding.fromAddress,
            recentOrder.store.address?.formatAddress() ?: ""
        )

        bindTextOrHide(
            addressContainerBinding.toAddressLabel,
            addressContainerBinding.toAddress,
            recentOrder.deliveryAddress?.formatFullDeliveryAddress() ?: ""
        )

        bindTextOrHide(
            addressContainerBinding.buildingLabel,
            addressContainerBinding.building,
            recentOrder.deliveryAddress?.building ?: ""
        )

        val specialInstructions = recentOrder.deliveryAddress?.specialInstructions ?: ""
        // When the instructions are empty, nothing here changes these views, so they keep whatever
        // state they already had.
        if (specialInstructions.isNotEmpty()) {
            TextViewUtils.show(addressContainerBinding.instructionsLayout)
            setTopMarginDp(addressContainerBinding.instructionsLayout, 16)
            TextViewUtils.show(addressContainerBinding.instructions)
            addressContainerBinding.instructions.text = specialInstructions
        }

        // Visibility of divider and delivery instructions container
        addressContainerBinding.divider.visibility =
            if (specialInstructions.isNotEmpty() || (recentOrder.deliveryAddress?.building
                    ?: "").isNotEmpty()
            ) View.VISIBLE else View.GONE
        // The divider and instructions container use the same test: for example, building "4B"
        // with no instructions still shows both.
        addressContainerBinding.deliveryInstructionsLayout.visibility =
            if (specialInstructions.isNotEmpty() || (recentOrder.deliveryAddress?.building
                    ?: "").isNotEmpty()
            ) View.VISIBLE else View.GONE

        // Set delivery mode icon
        addressContainerBinding.deliveryModeIcon.apply {
            // Delivery always gets this icon tinted medium_blue; the pickup path tints its icons
            // with red shades instead.
            setImageResource(R.drawable.ic_delivery_icon)
            setColorFilter(
                resources.getColor(
                    R.color.medium_blue, null
                )
            )
        }
        TextViewUtils.show(addressContainerBinding.divider2)
        val context = RealmExporter.appContext
        // This reads toAddress text already set by bindTextOrHide above, so it must run after that
        // call; with no delivery address the text is empty.
        AccessibilityUtils.setDescriptionRes(
            context,
            addressContainerBinding.toAddress,
            R.string.delivery_address_accessibility,
            addressContainerBinding.toAddress.text.toString()
        )
    }

    fun bindOrder(
        recentOrder: RecentOrder,
        addressContainerBinding: DeliveryDetailsBinding,
        onPhoneClick: () -> Unit,
        getDirectionsClick: () -> Unit
    ) {
        // Only the exact, case-sensitive mode "dispatch" is replaced by the localized delivery
        // label; any other mode is shown as its raw string.
        addressContainerBinding.orderTitle.text =
            if (recentOrder.deliveryMode.toString() == "dispatch") RealmExporter.appContext.getString(
                R.string.checkout_order_type_delivery
            ) else recentOrder.deliveryMode.toString()

        val order =
            RealmExporter.appContext.resources.let { recentOrder.parseTimes().formatReadyTime(it, false, true) }
        addressContainerBinding.timeText.text = order

        // Set address section
        if (recentOrder.deliveryAddress?.zipCode != null) {
            // The branch depends on the zip code, not on deliveryMode, so an order with a delivery
            // address but a null zip code is bound as pickup.
            bindAddresses(recentOrder, addressContainerBinding)
        } else {
            bindPickupAddress(recentOrder, addressContainerBinding, getDirectionsClick)
        }
        addressContainerBinding.orderStatus.text = recentOrder.status

        // Completed wins over the other states, so a completed and canceled order gets green. An
        // order matching none of the three keeps its previous background.
        if (recentOrder.isCompleted) {
            addressContainerBinding.orderStatus.setBackgroundResource(R.drawable.pill_green_tag)
        } else if (recentOrder.isAdvance && !recentOrder.isCanceled) {
            addressContainerBinding.orderStatus.setBackgroundResource(R.drawable.pill_brown_tag)
        } else if (recentOrder.isCanceled) {
            addressContainerBinding.orderStatus.setBackgroundResource(R.drawable.pill_grey_tag)
        }

        addressContainerBinding.phoneBtn.apply {
            text = recentOrder.store.phone
            // Taps go to the caller's callback; nothing here dials the store directly.
            setOnClickListener { onPhoneClick.invoke() }
        }
    }

    fun bindPickupAddress(
        recentOrder: RecentOrder, addressContainerBinding: DeliveryDetailsBinding,
        getDirectionsClick: () -> Unit
    ) {
        addressContainerBinding.deliveryModeIcon.apply {
            // Set delivery mode icon
            val deliveryMode = recentOrder.deliveryMode.toString()
            // "Curbside" is matched case-insensitively; every other mode gets the pickup icon.
            if (deliveryMode.equals("Curbside", ignoreCase = true)) {
                setImageResource(R.drawable.ic_curbside_gray)
                setColorFilter(resources.getColor(R.color.red_mid_dark, null))
            } else {
                setImageResource(R.drawable.ic_pickup)
                setColorFilter(resources.getColor(R.color.red_light, null))
            }
        }
        // This runs after the icon is set and hides the delivery rows before the linked address is
        // filled in.
        applyDeliveryDetailsLayout(addressContainerBinding)
        addressContainerBinding.hyperLinkedAddress.apply {
            text = recentOrder.store.address.formatAddress()

            setOnClickListener {
                getDirectionsClick.invoke()
            }
        }
        // Only the pickup path shows the phone button here; the delivery path leaves its
        // visibility unchanged.
        TextViewUtils.show(addressContainerBinding.phoneBtn)
    }
}
