/*
 * Shows payment choices in a RecyclerView with three row kinds: a card-style row for each
 * PaymentMethodItem, a Google Pay button row for each OtherMethodsItem, and an optional trailing
 * row that exists only while otherPaymentMethodsAction is set. The view type from getItemViewType
 * decides which holder onCreateViewHolder builds, and onBindViewHolder relies on that pairing when
 * it casts items. Clicks run the action of the item at the holder's current position, so items
 * must still match what is on screen.
 */
package payment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account2.IdRes
import res.LayoutIds
import app.text.bindText

internal class PaymentMethodAdapter(
    values: List<PaymentListItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must refresh the rows
     * itself.
     */
    var items: List<PaymentListItem> = values

    var otherPaymentMethodsAction: (() -> Unit)? = null
    var showTopPayText: Boolean = true

    /**
     * The extra row counts only while an action is set, e.g. 3 items plus an action give 4 rows.
     */
    override fun getItemCount(): Int = if (otherPaymentMethodsAction != null) items.size + 1 else items.size

    /**
     * The trailing-row check comes first because that row's position equals items.size, where
     * items[position] would be out of range. Other rows fall back to the default type, which
     * onCreateViewHolder turns into a card row.
     */
    override fun getItemViewType(position: Int) = if (otherPaymentMethodsAction != null && position == items.size) {
        TYPE_OTHER_METHODS
    } else if (items[position] is OtherMethodsItem) {
        TYPE_GOOGLE_PAY // large Google Pay button
    } else {
        super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CardViewHolder) {
            // The cast relies on card holders being built only for items that are not
            // OtherMethodsItem.
            val item = items[position] as PaymentMethodItem
            holder.icon.setImageResource(item.icon)
            holder.text.bindText(item.text)
            holder.text.contentDescription = item.contentDescription
        } else if (holder is GooglePayViewHolder) {
            // Exactly one of the two texts is visible, and a change to showTopPayText shows only
            // on the next bind.
            if (showTopPayText) {
                holder.topText.visibility = View.VISIBLE
                holder.bottomText.visibility = View.GONE
            } else {
                holder.topText.visibility = View.GONE
                holder.bottomText.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_OTHER_METHODS -> {
                val v = inflater.inflate(
                    LayoutIds.other_payment_methods_item, parent, false
                )
                OtherMethodsViewHolder(v)
            }
            TYPE_GOOGLE_PAY -> {
                val v = inflater.inflate(
                    LayoutIds.google_pay_button_item, parent, false
                )
                GooglePayViewHolder(v)
            }
            else -> {
                val v = inflater.inflate(
                    LayoutIds.payment_method_item, parent, false
                )
                v.findViewById<ImageView>(IdRes.icon)
                    .clipToOutline = true
                CardViewHolder(v)
            }
        }
    }

    inner class CardViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val icon: ImageView = itemView.findViewById(IdRes.icon)
        val text: TextView = itemView.findViewById(IdRes.text)

        init {
            v.setOnClickListener {
                items[adapterPosition].action()
            }
        }
    }

    inner class OtherMethodsViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        init {
            v.setOnClickListener {
                otherPaymentMethodsAction!!.invoke()
            }
        }
    }

    inner class GooglePayViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val payButton: View = itemView.findViewById(IdRes.pay_with_google_pay_button)
        val topText: View = itemView.findViewById(IdRes.pay_with_google_pay_text_top)
        val bottomText: View = itemView.findViewById(IdRes.pay_with_google_pay_text_bottom)

        init {
            payButton.setOnClickListener {
                items[adapterPosition].action()
            }
        }
    }

    private companion object {
        private const val TYPE_OTHER_METHODS = 1
        private const val TYPE_GOOGLE_PAY = 2
    }
}
