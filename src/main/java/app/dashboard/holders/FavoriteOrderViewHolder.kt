/*
 * Binds one favorite order to a row and forwards taps on it to a DashboardActions listener.
 * bindOrder stores the order and sets the binding's viewModel to this holder, so clicks wired in
 * the layout reach the FavoriteOrderActions overrides. Those overrides read the stored order, so
 * bindOrder must run before any click can fire. Three of the actions do nothing here.
 */
package app.dashboard.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FavoritedOrderBinding
import app.database.migration.RealmExporter
import app.favorites.OrderProductAdapter
import app.order3.formatStoreAddress
import formatter.NameFormatter
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.apps.stock.views.home.order.dashboard.DashboardActions
import com.seltatix.apps.stock.views.home.order.dashboard.FavoriteOrderActions

class FavoriteOrderViewHolder(
    private val binding: FavoritedOrderBinding,
    private var listener: DashboardActions) : RecyclerView.ViewHolder(binding.root), FavoriteOrderActions {

    /**
     * Replaced on every bind as the holder is recycled; reading it before the first bindOrder
     * throws because it is lateinit.
     */
    lateinit var order: FavoriteOrder

    fun bindOrder(order: FavoriteOrder) {
        this.order = order
        binding.viewModel = this

        binding.orderDate.text = NameFormatter.format(order.name)
        // Falls back to an empty string when the order has no store, so a recycled row does not
        // keep the previous order's address.
        binding.orderTitle.text = order.store?.formatStoreAddress() ?: ""

        // A new layout manager and adapter are created on each bind. The nested product list uses
        // the application context from RealmExporter, not the row's context.
        binding.itemsList.layoutManager = LinearLayoutManager(RealmExporter.appContext)
        binding.itemsList.adapter = OrderProductAdapter(order.orderProducts)

        binding.reorderButton.visibility = View.VISIBLE
        binding.reorderButton.setText(R.string.orderAgain)
        // Goes through onReorderClick, so the button and any layout-bound reorder action take the
        // same path to the listener.
        binding.reorderButton.setOnClickListener {
            onReorderClick()
        }

        // Set on every bind, with no check, because each row shown here is already a favorite.
        binding.favoriteIcon.setImageResource(R.drawable.ic_favorite_filled)
    }

    override fun onStoreClick() {
        listener.onCallStore(order.store)
    }

    override fun onStoreMapClick() {
        listener.onStoreDetailsOpened(order.store)
    }

    override fun onDetailsClick() {
        listener.onRemoveFavoriteOrder(order)
    }

    override fun onReorderClick() {
        listener.onReorderFavoriteOrder(order)
    }

    override fun onFavoriteDismiss() {  }
    override fun onShareClick() { }
    override fun onRemoveClick() { }

    companion object Factory {

        @JvmStatic
        fun create(parent: ViewGroup,
                   listener: DashboardActions
        ) : FavoriteOrderViewHolder {
            val binding = FavoritedOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FavoriteOrderViewHolder(binding, listener)
        }
    }
}
