/*
 * A ConstraintLayout that shows an order's delivery mode and address from a
 * SimpleOrderDetailsData, and gives click hooks for the mode label and the store-edit control.
 * Each setOrderDetailsData call rewrites all the text, the icon and the edit control's visibility.
 * The listener setters work on their own and can be called before or after it.
 */
package app.order2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.OrderTypeBinding
import app.delivery2.isCurbside
import app.order3.isDeliveryOrDispatch
import app.order3.toDisplayString
import com.redrobin.appstore.R

open class OrderDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this view
     * as soon as it is constructed.
     */
    val binding: OrderTypeBinding =
        OrderTypeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null removes any click listener from the delivery-type label; otherwise the lambda is
     * wrapped so it runs without receiving the clicked View.
     */
    fun setOnStoreAddressClickListener(listener: (() -> Unit)?) {
        if (listener == null) {
            binding.deliveryType.setOnClickListener(null)
        } else {
            binding.deliveryType.setOnClickListener { listener() }
        }
    }
    /**
     * Same null-clears rule as above, applied to the store-edit control.
     */
    fun setOnStoreChangeClickListener(listener: (() -> Unit)?) {
        if (listener == null) {
            binding.editStore.setOnClickListener(null)
        } else {
            binding.editStore.setOnClickListener { listener() }
        }
    }
    fun setOrderDetailsData(orderDetailsData : SimpleOrderDetailsData){

        // The template fills street, city and zip code in that order, and trim strips whitespace
        // at both ends of the result.
        binding.addressLineText.text = resources.getString(
                    R.string.address_template,
                    orderDetailsData.address.street,
                    orderDetailsData.address.city,
                    orderDetailsData.address.zipCode,
                )
            .trim()
        binding.deliveryTypeHeader.text = orderDetailsData.deliveryMode.toDisplayString(resources)
        binding.deliveryType.text = orderDetailsData.deliveryMode.toDisplayString(resources)

        // Both branches set editStore visibility, so a view reused for another order never keeps
        // the state from an earlier call.
        if( orderDetailsData.deliveryMode.isDeliveryOrDispatch()) {
            binding.editStore.visibility = GONE
            binding.deliveryImage.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_delivery_red)
            )
        } else {

            // The curbside check runs on the localized display string, not on the mode value
            // itself.
            val deliveryModeImageSrc = if( orderDetailsData.deliveryMode.toDisplayString(resources).isCurbside() ) {
                R.drawable.ic_curbside_selector
            } else {
                R.drawable.ic_pickup_red
            }
            binding.editStore.visibility = VISIBLE

            binding.deliveryImage.setImageDrawable(
                ContextCompat.getDrawable(context, deliveryModeImageSrc)
            )

        }

    }
}
