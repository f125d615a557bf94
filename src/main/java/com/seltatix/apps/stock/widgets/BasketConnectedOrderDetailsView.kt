package com.seltatix.apps.stock.widgets

import android.content.Context
import android.util.AttributeSet
import app.order2.createOrderDetails
import app.order2.OrderDetailsView
import app.store.AppSession

/**
 * Shows the order details of the current basket and, when editable, forwards store and address
 * clicks to its listeners.
 */
class BasketConnectedOrderDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    OrderDetailsView(context, attrs, defStyleAttr) {

    var onAddressClickListener: () -> Unit = DefaultAddressClick
    var onStoreClickListener: () -> Unit = DefaultStoreClick

    fun refreshOrderDetails() {
        // With no session or no basket, the details shown before stay unchanged.
        val basket = (AppSession.getInstance()?.basket ?: return)
        setOrderDetailsData(createOrderDetails(basket = basket, resources = resources))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Refreshes on every attach, so the view shows the basket as it is now.
        refreshOrderDetails()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the caller's handlers so a detached view no longer holds them. Callers must set
        // them again after reattaching.
        onAddressClickListener = ResetAddressClick
        onStoreClickListener = ResetStoreClick
    }

    /**
     * Set click listeners for store details component.
     * @param isEditable Toggles view to respond to click events
     */

    fun setEditable(isEditable: Boolean) {
        if (isEditable) {
            // The property is read at click time, so later reassignments apply without calling
            // this again.
            setOnStoreChangeClickListener { onStoreClickListener.invoke() }
            setOnStoreAddressClickListener { onAddressClickListener.invoke() }
        } else {
            setOnStoreChangeClickListener(null)
            setOnStoreAddressClickListener(null)
        }
    }
}
