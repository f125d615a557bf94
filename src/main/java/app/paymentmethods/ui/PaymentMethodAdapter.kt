/*
 * Shows a list of PaymentMethod items in a RecyclerView. getItemViewType maps each item to a
 * PaymentMethodType2 and uses its ordinal as the view type, so onCreateViewHolder can build the
 * matching holder and onBindViewHolder can cast to it. updateData swaps the whole list, and remove
 * clicks go straight to the listener passed to the constructor.
 */
package app.paymentmethods.ui

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import logging.Logger
import app.drabelio.payment.PaymentCard
import app.drabelio.payment.PaymentMethod
import app.drabelio.payment.WalletPayment

class PaymentMethodAdapter(
    private val listener: OnItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = listOf<PaymentMethod>()

    interface OnItemClickListener {
        fun onItemClick(item: PaymentMethod)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newData: List<PaymentMethod>) {
        Logger.log("updateData(${newData.joinToString()})")
        items = newData
        // Full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewTypeOf().ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // An item that matches neither type is never bound here, because getItemViewType has
        // already thrown for it.
        when (item) {
            is PaymentCard -> (holder as CreditCardViewHolder).bind(item, listener)
            is WalletPayment -> (holder as GiftCardViewHolder).bind(item, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PaymentMethodType2.CreditCard.ordinal -> CreditCardViewHolder.create(parent)
            PaymentMethodType2.GiftCard.ordinal -> GiftCardViewHolder.create(parent)
            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }
}
