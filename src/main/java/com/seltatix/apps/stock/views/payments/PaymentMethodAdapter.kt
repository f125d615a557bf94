/*
 * Shows the current list of payment methods, using card rows or gift card rows. Each item's view
 * type is the ordinal of its PaymentMethodType2. onCreateViewHolder picks the holder class from
 * that number, and onBindViewHolder casts to the matching holder by checking the item's class.
 * Both derive from the same class check, so they stay in step. updateData swaps in a whole new
 * list and redraws every row.
 */
package com.seltatix.apps.stock.views.payments

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import app.drabelio.payment.PaymentCard
import app.drabelio.payment.PaymentMethod
import app.drabelio.payment.WalletPayment

class PaymentMethodAdapter(
    private var listener: OnPaymentMethodClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until updateData is called.
     */
    private var items: List<PaymentMethod> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newData: List<PaymentMethod>) {
        Logger.log("updateData(${newData.joinToString()})")
        items = newData
        // No diff is computed, so every visible row is rebound even if only one item changed.
        notifyDataSetChanged()
    }

    interface OnPaymentMethodClickListener {
        fun onPaymentMethodClick(item: PaymentMethod)
    }

    override fun getItemCount() = items.size

    /**
     * A WalletPayment yields GiftCard.ordinal 0 and a PaymentCard yields CreditCard.ordinal 1; any
     * other class throws from the type extension.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // There is no else branch, because items of other classes already fail in getItemViewType
        // before binding.
        when (item) {
            is PaymentCard ->  (holder as CreditCardViewHolder).bind(item, listener)
            is WalletPayment ->  (holder as GiftCardViewHolder).bind(item, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PaymentMethodType2.CreditCard.ordinal ->  CreditCardViewHolder.create(parent)
            PaymentMethodType2.GiftCard.ordinal -> GiftCardViewHolder.create(parent)
            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }

}
