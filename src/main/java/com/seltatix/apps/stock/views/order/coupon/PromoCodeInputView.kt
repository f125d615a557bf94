/*
 * Custom view for a promo code field with one end button that either applies a typed code or
 * removes the current one. setData must run to set up the button. An empty code leaves the field
 * editable and sends the typed text to the setListener callback. A non-empty code locks the field
 * and sends an empty string.
 */
package com.seltatix.apps.stock.views.order.coupon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.redrobin.appstore.R
import app.databinding.PromocodeInputViewBinding

class PromoCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = PromocodeInputViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * No-op default, so a press before setListener runs does nothing; the forwarding lambdas read
     * this property when pressed, so setListener may run before or after setData.
     */
    private var listener : (String) -> Unit = { _ -> }

    fun setData(couponCode: String) {
        binding.promocodeInput.editText.setText(couponCode)

        if (couponCode.isEmpty()) {
            binding.promocodeInput.editText.isEnabled = true
            binding.promocodeInput.apply {
                setEndButtonText(resources.getText(R.string.apply_promo_code))
                listener = {
                    this@PromoCodeInputView.listener(it)
                }
            }
        } else {
            binding.promocodeInput.editText.isEnabled = false
            binding.promocodeInput.apply {
                setEndButtonText(resources.getText(R.string.promo_code_remove))
                // Ignores the field text and sends an empty string, so the same callback can tell
                // removal (empty) from applying (the code).
                listener = {
                    this@PromoCodeInputView.listener("")
                }
            }
        }
    }

    fun setListener(promoCodeApplyCallback: (String) -> Unit) {
        listener = promoCodeApplyCallback
    }
}
