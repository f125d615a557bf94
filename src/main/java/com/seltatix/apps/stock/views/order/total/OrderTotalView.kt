/*
 * Wraps an order-totals layout in a ConstraintLayout and fills it from an OrderTotalData.
 * Construction inflates the layout as this view's only child and starts watching paymentText so
 * every change to it is spoken to accessibility services. bind then sets up the fee list, pushes
 * the data into the binding and, when asked, restyles the total texts.
 */
package com.seltatix.apps.stock.views.order.total

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.redrobin.appstore.R
import app.databinding.OrderTotalViewBinding
import app.databinding.OrderTotalViewBindingImpl
import checkout.totals.OrderFeeAdapter
import checkout.totals.OrderTotalData

class OrderTotalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: OrderTotalViewBinding

    init {
        val inflater = LayoutInflater.from(getContext())
        // Built directly and added as this ConstraintLayout's child: DataBindingUtil's mapper
        // (com.seltatix.apps.stock.DataBinderMapperImpl) is not in the build yet.
        binding = OrderTotalViewBindingImpl(null, inflater.inflate(R.layout.order_total_view, this, false).also { addView(it) })
        // Registered once at construction, so the watcher is in place before the first bind fills
        // paymentText; later bind calls add no more watchers.
        setupAccessibilityAnnouncer()
    }

    private fun styleTotalTexts() {
        //Style link p5 texts
        val linkTextColor = ContextCompat.getColor(binding.root.context, R.color.grey_4)
        listOf(binding.deliveryText, binding.tipText, binding.subtotalText, binding.giftText, binding.serviceText).forEach { view ->
            view.setTextAppearance(R.style.Default_Link_P5)
            // The color is set after setTextAppearance because the appearance's own text color
            // would otherwise replace it.
            view.setTextColor(linkTextColor)
        }

        // Style the p3 texts
        listOf(binding.totalText, binding.discountText, binding.taxText, binding.roundingText, binding.promoText).forEach { view ->
            view.setTextAppearance(R.style.P3)
            // The P3 texts reuse the grey_4 link color rather than getting a color of their own.
            view.setTextColor(linkTextColor)
        }

        // Style the balanceText and paymentText
        val balancePaymentColor = ContextCompat.getColor(binding.root.context, R.color.red_darkest)
        listOf(binding.balanceText, binding.paymentText).forEach { view ->
            view.setTextAppearance(R.style.P1_FontBold)
            view.setTextColor(balancePaymentColor)
        }
    }

    /**
     * Each call builds a new adapter and layout manager, replacing whatever the list had before,
     * so repeated bind calls do not stack fee rows.
     */
    private fun setupFeesView(orderTotalData: OrderTotalData, isChangeTextStyle: Boolean) {
        val feeAdapter = OrderFeeAdapter(orderTotalData.fees, isChangeTextStyle)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.itemsList.apply {
            this.adapter = feeAdapter
            this.layoutManager = layoutManager
            setHasFixedSize(true)
        }
    }

    private fun setupAccessibilityAnnouncer() {
        binding.paymentText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No-op
            }

            // This runs after every edit to paymentText, including the one made by the data
            // binding. It announces the formatted cart-total string built from the current text.
            override fun afterTextChanged(s: Editable?) {
                binding.paymentText.announceForAccessibility(context.getString(R.string.view_info_accessibility_cart_total, binding.paymentText.text))
            }
        })
    }

    /**
     * The steps run in a fixed order: fees, then binding data, then restyling. Passing false
     * leaves any styling from an earlier true call in place.
     */
    fun bind(orderTotalData: OrderTotalData, isChangeTextStyle: Boolean = false) {
        setupFeesView(orderTotalData, isChangeTextStyle)
        binding.setOrderTotal(orderTotalData)
        if(isChangeTextStyle) {
            styleTotalTexts()
        }
    }

    fun setCustomTaxTitle(taxTitle: String) {
        // Writes serviceText directly, outside the data binding.
        binding.serviceText.text = taxTitle
    }
}
