/*
 * Lists recent orders with three row kinds: order, single empty-state placeholder, or sign-in
 * prompt. Row count and view type come from the list, showEmptyState and the app's logged-in flag.
 * Order-row actions are forwarded to the listener, and callbacks default to no-op objects.
 */
package orders

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.holders.NoRecentOrderViewHolder
import app.dashboard.holders.RecentOrderViewHolder
import app.dashboard.holders.SignedOutOrderViewHolder
import logging.Logger
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.home.order.dashboard.FavoriteOrderActions

class RecentOrdersAdapter(
    private val recentOrderCallbacks: RecentOrderListener = RecentOrderListener.NoOpRecentOrderListener,
    private val emptyStateCallbacks: EmptyStateCallbacks = EmptyStateCallbacks.NoOp.instance,
    private var recentOrders: List<RecentOrderWrapper> = emptyList(),
    private val showEmptyState: Boolean = true,
    private val supportsRecentOrderControl: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  @SuppressLint("NotifyDataSetChanged")
  fun setRecentOrders(recentOrders: List<RecentOrderWrapper>) {
    // A new list rebinds every row through notifyDataSetChanged, so no item animations run.
    Logger.log("update($recentOrders) size = ${recentOrders.size}")
    this.recentOrders = recentOrders
    notifyDataSetChanged()
  }

  /**
   * With showEmptyState on and no orders, one placeholder row is counted. With it off, an empty
   * list gives zero rows.
   */
  override fun getItemCount() = if (showEmptyState && recentOrders.isEmpty()) 1 else recentOrders.size

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    when (viewHolder) {
      is RecentOrderViewHolder -> {
        // Only order rows index the list. Placeholder rows reach the else branch because they
        // appear only when the list is empty.
        val recentOrder = recentOrders[position]
        viewHolder.bind(
            recentOrder,
            object : FavoriteOrderActions {
              override fun onCallStoreClicked() {
                recentOrderCallbacks.onCallStoreClicked(recentOrder.order)
              }

              override fun onStoreMapClicked() {
                recentOrderCallbacks.onStoreMapClicked(recentOrder.order)
              }

              override fun onFavoriteClicked() {
                recentOrderCallbacks.onFavoriteClicked(recentOrder.order)
              }

              override fun onOrderClicked() {
                recentOrderCallbacks.onOrderClicked(recentOrder.order)
              }

              override fun onStartReorderClicked() {
                recentOrderCallbacks.onStartReorderClicked(recentOrder.order)
              }

              override fun onReorderClicked() {
                recentOrderCallbacks.onReorderClicked(recentOrder.order)
              }

              override fun onConfirmationClicked() {
                recentOrderCallbacks.onConfirmationClicked(recentOrder.order.orderId)
              }
            }, supportsRecentOrderControl)
      }
      else -> {
        // Do nothing
      }
    }
  }

  /**
   * The signed-out check comes first. For example, logged out with no orders and showEmptyState
   * off gives SIGN_IN_TYPE, but the count is zero, so no row is drawn.
   */
  override fun getItemViewType(position: Int) = if(!DrabeLioApplication.isLoggedIn && recentOrders.isEmpty()){
    ViewType.SIGN_IN_TYPE.ordinal
  } else if (showEmptyState && recentOrders.isEmpty()) {
    ViewType.EMPTY_STATE_TYPE.ordinal
  } else {
    ViewType.ORDER_TYPE.ordinal
  }

  /**
   * viewType is the ordinal from getItemViewType, turned back into a constant with values().
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (ViewType.values()[viewType]) {
    ViewType.ORDER_TYPE -> RecentOrderViewHolder.create(parent)
    ViewType.EMPTY_STATE_TYPE -> NoRecentOrderViewHolder.NoRecentOrderFactory.create(parent) { emptyStateCallbacks.startNewOrder() }
    ViewType.SIGN_IN_TYPE -> SignedOutOrderViewHolder.SignedOutOrderFactory.create(parent, { emptyStateCallbacks.signIn() }, { emptyStateCallbacks.createAccount() })
  }

  private enum class ViewType{
    ORDER_TYPE,
    EMPTY_STATE_TYPE,
    SIGN_IN_TYPE
  }
}
