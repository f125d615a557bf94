/*
 * Provides a checkout header view that inflates its layout into itself, paints a dark red
 * background, and fills the store address, order type and ready time from a Basket. Separate
 * setters attach click handlers, the favorite icon and the order number. They all share one
 * binding, and each setter changes only the views it names, so callers can combine them in any
 * order after construction.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import app.databinding.OrderDetailsHeaderBinding
import app.order3.earliestReadyWindow
import app.order3.formatReadyTime
import app.order3.resolveReadyWindow
import app.order3.underline
import app.order3.toDisplayString
import app.drabelio.model.Address2

class CheckoutOrderDetailsHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The parent is this view, so the layout's views are attached as children during construction,
     * before any setter runs.
     */
    val binding: OrderDetailsHeaderBinding =
        OrderDetailsHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(ResourcesCompat.getColor(resources, R.color.red_dark, null))
    }


    /**
     * Returns the binding, because the with block ends in this. ASAP orders show the estimated
     * earliest window, and other orders show the resolved chosen window. When the helper returns
     * null, the time text is set to null and shows empty.
     */
    fun bindBasket(basket: Basket) = with(binding) {
        storeLocationName.text = formatAddress(basket.store.address)

        val orderType = basket.getDeliveryMode().deliveryModeType
        orderTypeValue.text = orderType.toDisplayString(context.resources)

        if (basket.isAsapOrder) {
            val windowEarliest =
                basket.earliestReadyWindow()?.formatReadyTime(
                    resources,
                    estimated = true
                )
            orderTimeValue.text = windowEarliest
        } else {
            val windowSelected =
                basket.resolveReadyWindow()?.formatReadyTime(resources, estimated = false)
            orderTimeValue.text = windowSelected
        }
        this
    }

    /**
     * Uses joinToString's default ", " separator, so the parts read like "1 Main St, Springfield,
     * IL, 62701".
     */
    private fun formatAddress(address: Address2): String {
        return listOf(address.street, address.city, address.state, address.zipCode).joinToString()
    }

    /**
     * Chooses the filled or empty favorite drawable from isFilled. Every tap calls action, and
     * calling this again replaces the previous listener.
     */
    fun setFavoriteState(isFilled: Boolean, action: () -> Unit) {
        with(binding) {
            favoriteIcon.visibility = View.GONE
            favoriteIcon.setImageResource(
                if (isFilled) R.drawable.ic_favorite_filled
                else R.drawable.ic_favorite_empty
            )
            favoriteIcon.setOnClickListener { action() }
        }
    }

    /**
     * The number is passed as the format argument of the checkout success string resource.
     */
    fun setOrderNumber(orderNumber: String) {
        binding.orderNumber.visibility = View.GONE
        binding.orderNumberValue.visibility = View.GONE
        binding.orderNumberValue.text =
            resources.getString(R.string.checkout_success_order_number_format, orderNumber)
    }

    /**
     * Null removes the click handler; otherwise the time becomes tappable and gets the
     * underline styling.
     */
    fun setTimeClickListener(listener: (() -> Unit)?) {
        if (listener == null) {
            binding.orderTimeValue.setOnClickListener(null)
        } else {
            binding.orderTimeValue.setOnClickListener {
                listener()
            }
            binding.orderTimeValue.underline()
        }

    }


    /**
     * Sets the title and, when a listener is given, makes the store and order type clickable.
     * Passing null clears the order type listener.
     */
    fun setupOrderDetailsHeader(
        listener: (() -> Unit)?,
    ) {
        binding.orderDetailsTitle.text =
            resources.getString(R.string.basket_order_details_header_title)

        if (listener == null) {
            binding.orderTypeValue.setOnClickListener(null)
        } else {
            // A non-null listener is shared by the store name and the order type, so tapping
            // either one runs the same action.
            binding.storeLocationName.setOnClickListener {
                listener()
            }
            binding.storeLocationName.underline()

            binding.orderTypeValue.setOnClickListener {
                listener()
            }
            binding.orderTypeValue.underline()

        }

    }
}
