/*
 * Fills one recent-order card in a RecyclerView from a RecentOrderWrapper and forwards each user
 * action to a FavoriteOrderActions listener. bind first picks which of the order-again and modify
 * buttons show, then sets the data-binding variables. It then lets OrderAddressBinder fill the
 * delivery details, builds the clickable store phone text, fills the nested product list and
 * summary, and sets the favorite icon. Because holders are reused, bind sets the listeners and
 * icons again on every call. The factory inflates row_reorder_order_view through DataBindingUtil.
 */
package app.dashboard.holders

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.migration.RealmExporter
import app.databinding.DeliveryDetailsBinding
import app.databinding.OrderCardBinding
import app.order.allProducts
import app.order.isAdvance
import app.order.isAsap
import app.order.isCompleted
import app.order3.OrderAddressBinder
import app.order3.hasMultipleItems
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.home.order.dashboard.FavoriteOrderActions
import kotlin.jvm.JvmStatic
import app.text.SpanFactory
import orders.ProductSummaryAdapter
import orders.RecentOrderWrapper
import orders.VerticalSpacingDecoration

class RecentOrderViewHolder(private val binding: OrderCardBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Looked up once per holder from the root view; it may be null, and then the phone and
     * directions clicks do nothing.
     */
    private val activity: Activity? = OrderAddressBinder.findActivity(binding.root)


    private fun showFavoriteEmptyIcon(deliveryDetailsBinding : DeliveryDetailsBinding) {
        deliveryDetailsBinding.favoriteIcon.setImageResource(R.drawable.ic_favorite_empty)
    }

    private fun showFavoriteFilledIcon(deliveryDetailsBinding: DeliveryDetailsBinding) {
        deliveryDetailsBinding.favoriteIcon.setImageResource(R.drawable.ic_favorite_filled)
    }

    /**
     * Branches are checked in order, so a completed order gets order-again even if it is editable,
     * and only an editable advance order shows modify instead of order-again. No branch matches an
     * editable ASAP order that is not completed; then both buttons keep whatever state the holder
     * had before.
     */
    private fun bindReorderActions(orderWrapper: RecentOrderWrapper, reorderItemListener: FavoriteOrderActions) {
        val order = orderWrapper.order
        when {
            order.isCompleted -> {
                setupModifyOrderButton(false) {}
                setupOrderAgainButton(true, R.string.orderAgain) { reorderItemListener.reorderRequested() }
            }
            order.isAsap and !order.isEditable -> {
                setupOrderAgainButton(true, R.string.orderAgain) { reorderItemListener.reorderRequested() }
                setupModifyOrderButton(false) {}
            }
            order.isAdvance and !order.isEditable -> {
                setupOrderAgainButton(true, R.string.orderAgain) { reorderItemListener.reorderRequested() }
                setupModifyOrderButton(false) {}
            }
            order.isAdvance and order.isEditable -> {
                setupOrderAgainButton(false, R.string.orderAgain) { reorderItemListener.reorderRequested() }
                setupModifyOrderButton(true) { reorderItemListener.modifyOrder() }
            }
        }
    }

    private fun onFavoriteIconClicked(reorderItemListener: FavoriteOrderActions, view: View) {
        reorderItemListener.onReorder()
    }

    /**
     * Formats textRes with linkText, then makes only the first occurrence of linkText clickable;
     * LinkMovementMethod is needed for the span to receive taps. The formatted resource string
     * must contain linkText, since the indexOf result sets the span range.
     */
    private fun TextView.setClickableLinkText(context: Context, linkText: String, @StringRes textRes: Int, onLinkClicked: () -> Unit) {
        val text = context.getString(textRes, linkText)
        val ss = SpannableString(text)
        val clickableSpan =
            SpanFactory.createLinkSpan(resources, isUnderlineText = true, onClick = { onLinkClicked() })
        ss.setSpan(clickableSpan, text.indexOf(linkText), text.indexOf(linkText) + linkText.length, 0)
        this.text = ss
        this.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupModifyOrderButton(isButtonVisible: Boolean, clickListener: () -> Unit) {
        binding.modifyOrderButton.apply {
            visibility = if (isButtonVisible) View.VISIBLE else View.GONE
            setOnClickListener { onModifyOrderClicked(clickListener, it) }
        }
    }

    private fun onModifyOrderClicked(clickListener: () -> Unit, view: View) {
        clickListener()
    }

    private fun setupOrderAgainButton(isButtonVisible: Boolean, @StringRes textRes: Int, clickListener: () -> Unit) {
        binding.orderAgainButton.apply {
            visibility = if (isButtonVisible) View.VISIBLE else View.GONE
            setText(textRes)
            setOnClickListener { onOrderAgainClicked(clickListener, it) }
        }
    }

    private fun onOrderAgainClicked(clickListener: () -> Unit, view: View) {
        clickListener()
    }

    fun bind(orderWrapper: RecentOrderWrapper, reorderItemListener: FavoriteOrderActions, supportsRecentOrderControl: Boolean) {
        val order = orderWrapper.order
        bindReorderActions(orderWrapper, reorderItemListener)
        val deliveryDetails = binding.deliveryDetails
        binding.order = orderWrapper
        binding.handler = reorderItemListener
        // Sum of all fee amounts, e.g. fees of 2.5 and 1.0 give 3.5; a null fee list gives 0.0.
        binding.total = order.orderFees?.sumByDouble { it.amount } ?: 0.0

        OrderAddressBinder.bindOrder(
            order,
            deliveryDetails,
            onPhoneClick = { activity?.let { OrderAddressBinder.callStore(it, order.store) } },
            getDirectionsClick = { activity?.let { OrderAddressBinder.openStoreInMaps(it, order.store) } }
        )

        // The store phone number is the link text; with no store or no phone an empty string is
        // passed.
        binding.questionsAboutOrderButton.setClickableLinkText(
            RealmExporter.appContext,
            order.store?.phone ?: "",
            R.string.reorder_questions_about_order
        ) {
            reorderItemListener.questionsAboutOrder()
        }
        binding.itemsList.apply {
            layoutManager = LinearLayoutManager(context)
            // The holder is recycled and bound many times, so the spacing decoration is added only
            // on the first bind, while the layout manager and adapter are replaced each time.
            if (itemDecorationCount < 1) {
                addItemDecoration(VerticalSpacingDecoration(context.resources.getDimensionPixelSize(R.dimen.order_recent_item_vertical_spacing)))
            }
            adapter = ProductSummaryAdapter(order.allProducts)
        }
        binding.firstProductNameText.text = order.allProducts.firstOrNull()?.name ?: ""
        binding.productCountText.apply {
            // Counts the products beyond the first, so three products give a quantity of 2;
            // visibility is decided separately by hasMultipleItems.
            text = this.context.resources.getQuantityString(R.plurals.orderMoreItems, order.allProducts.size - 1, order.allProducts.size - 1)
            isVisible = order.allProducts.hasMultipleItems()
        }

        // The icon is set in both branches because a recycled holder may still show the previous
        // order's favorite state.
        if(orderWrapper.isFavorite)
            showFavoriteFilledIcon(deliveryDetails)
        else
            showFavoriteEmptyIcon(deliveryDetails)

        deliveryDetails.favoriteIcon.setOnClickListener {
            onFavoriteIconClicked(reorderItemListener, it)
        }
    }

    companion object Factory {
        @JvmStatic
        fun create(parent: ViewGroup): RecentOrderViewHolder {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            return DataBindingUtil.inflate<OrderCardBinding>(LayoutInflater.from(parent.context), R.layout.row_reorder_order_view, parent, false)
                    .let { RecentOrderViewHolder(it) }
        }
    }
}
