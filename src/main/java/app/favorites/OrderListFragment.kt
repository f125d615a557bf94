/*
 * Shows the user's favorite orders in a list and handles the actions on each row: remove, reorder,
 * call store and open map. A FavoritesPresenter made in onCreate loads the data and pushes it back
 * through showFavorites and the loading callbacks. It is bound to this view only between onStart
 * and onStop. Broadcasts ask the presenter to reload. Reorder requests go to the activity-scoped
 * StartOrderViewModel, whose events come back through observeStore. Removal runs through
 * BackgroundRunner behind a progress dialog.
 */
package app.favorites

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.database.migration.BroadcastHelper
import app.core.BackgroundRunner
import app.dialog.ErrorDialog
import app.dialog.ProgressDialogHelper
import app.model2.EventType2
import app.order3.AppHelper
import app.order3.AppSessionState
import app.order3.findHost
import app.order3.viewBinding
import app.store.AppSession
import app.store.FavoriteOrderService
import app.tooltip.DataSyncManager
import app.ui5.DialerLauncher
import app.ui5.DialogUtils
import app.ui5.MapUtils
import resource.Resource
import app.toolkit.dialog.AlertDialogs
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.databinding.FragmentOrderListBinding
import com.seltatix.apps.stock.views.dashboard.DashboardEventHandler
import com.seltatix.apps.stock.views.dashboard.DashboardOrderStatus
import com.seltatix.apps.stock.views.dashboard.FavoriteOrderInfo
import com.seltatix.apps.stock.views.dashboard.StartOrderViewModel
import com.seltatix.apps.stock.views.home.order.dashboard.DashboardActions
import com.seltatix.apps.stock.views.home.order.dashboard.DashboardOrdersCallbacks

class OrderListFragment : Fragment(R.layout.fragment_order_list), FavoritesView, DashboardActions {

    private val binding: FragmentOrderListBinding by viewBinding(FragmentOrderListBinding::bind)
    private var presenter: FavoritesPresenter? = null
    private val favoriteOrders = mutableListOf<FavoriteOrder>()
    private val viewModel: StartOrderViewModel by activityViewModels()

    /**
     * Registered for both OrdersUpdated and DataDownloaded, but reloads favorites only when the
     * intent matches the OrdersUpdated action; it relies on presenter having been set in onCreate.
     */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (BroadcastHelper.isAction(intent, EventType2.OrdersUpdated.`val`)) {
                presenter!!.loadFavorites()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_order_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = FavoritesPresenter()
        // Observing with the fragment as owner rather than the view keeps one observer for the
        // fragment's whole life, even across view recreation.
        viewModel.events.observe(this, Observer { observeStore(it) })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters with the same application context used in registerReceivers, so the receiver
        // stays registered until the fragment itself is destroyed, not just its view.
        BroadcastHelper.unregister(DrabeLioApplication.appContext, updateReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        registerReceivers()
        setupRecycler()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    override fun onStart() {
        super.onStart()
        // attachView must come before onStart so that results the presenter delivers have a view
        // to reach; detachView in onStop drops it again.
        presenter!!.attachView(this)
        presenter!!.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter!!.detachView()
    }

    override fun hideLoading() {
        findHost(DashboardOrdersCallbacks::class.java)?.onLoadFinished()
    }

    override fun showLoading() {
        findHost(DashboardOrdersCallbacks::class.java)?.onLoadStarted()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showFavorites(favoriteOrders: List<FavoriteOrder>) {
        this.favoriteOrders.clear()
        this.favoriteOrders.addAll(favoriteOrders)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onRemoveFavoriteOrder(order: FavoriteOrder?) {
        // Both listeners are built up front; the dialog is shown only while the fragment is
        // attached to an activity, otherwise nothing happens.
        val confirmListener = DialogInterface.OnClickListener { dialog, which -> onRemoveConfirmed(order, dialog, which) }
        val cancelListener = DialogInterface.OnClickListener { dialog, which -> onRemoveCancelled(dialog, which) }
        activity?.let {
            AlertDialogs.showAlert(it, getString(R.string.remove_favorite_confirmation_prompt),
                positiveButtonText = getString(android.R.string.yes), positiveListener = confirmListener,
                negativeButtonText = getString(android.R.string.no), negativeListener = cancelListener)
        }
    }

    override fun onCallStore(store: Store?) {
        val phoneNum: String? = store?.phone
        // TextUtils.isEmpty is true for both a null store or phone and an empty string, so either
        // case shows the error dialog instead of dialing.
        if (!TextUtils.isEmpty(phoneNum)) {
            DialerLauncher.dial(this.activity, phoneNum)
        } else {
            ErrorDialog.show(this.activity, getString(R.string.phone_num_not_available))
        }
    }

    override fun onStoreDetailsOpened(store: Store?) {
        openMap(store)
    }

    override fun onReorderFavoriteOrder(order: FavoriteOrder?) {
        val context = this.activity
        // Reorder proceeds only for a non-null, enabled order whose store supports order-ahead;
        // for example, a disabled order falls through to the message dialog.
        if (order != null && !order.disabled && AppHelper.isOrderAheadSupported(order.store)) {
            AppSessionState.locationSort = "reorder"
            // Any existing basket is cleared so the reorder does not mix with items already in the
            // basket.
            if (AppSession.getInstance().basket != null) {
                AppSession.getInstance().clearBasket()
            }
            viewModel.startOrderRequest(FavoriteOrderInfo(order))
        } else {
            DialogUtils.createMessageDialog(context, getString(R.string.storeNoOrderAhead))
        }
    }

    private fun observeStore(resource: Resource<DashboardOrderStatus>) {
        // Acts only when getContentIfNotHandled yields content, so an already handled status is
        // not dispatched again.
        resource.getContentIfNotHandled()?.let {
            DashboardEventHandler.handleEvent(requireActivity(), findNavController(), it)
        }
    }

    fun trackScreenView() {
        DataSyncManager.requestRefresh(DataSyncManager.DataCategory.FavoriteOrders)
    }

    private fun openMap(store: Store?) {
        store?.let {
            MapUtils.showLocationInMap(this.activity, it.latitude, it.longitude, it.name)
        }
    }

    private fun registerReceivers() {
        BroadcastHelper.register(DrabeLioApplication.appContext, updateReceiver, EventType2.OrdersUpdated)
        BroadcastHelper.register(DrabeLioApplication.appContext, updateReceiver, EventType2.DataDownloaded)
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Passes this fragment both as view-side context and as the action handler, sharing the
        // favoriteOrders list that showFavorites refills.
        binding.recyclerView.adapter = FavoriteOrdersAdapter(this, this, favoriteOrders)
    }

    private fun onRemoveConfirmed(favoriteOrder: FavoriteOrder?, dialog: DialogInterface, which: Int) {
        ProgressDialogHelper.showProgress(this.activity, getString(R.string.pleaseWait))
        // The first lambda does the delete, and the second receives its error, or null, when it
        // finishes.
        BackgroundRunner.runAsync({ removeFavorite(favoriteOrder) }, { e: Throwable? -> onRemoveDone(e) })
    }

    @Throws(Exception::class)
    private fun removeFavorite(favoriteOrder: FavoriteOrder?) {
        FavoriteOrderService.getInstance().deleteFavorite(favoriteOrder)
    }

    private fun onRemoveDone(error: Throwable?) {
        // The progress dialog is dismissed whether the delete succeeded or failed; only a non-null
        // error is shown to the user.
        ProgressDialogHelper.dismissProgress()
        if (error != null) {
            AppHelper.showException(this.activity, error)
        }
    }

    private fun onRemoveCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object {
        fun newInstance(): OrderListFragment {
            return OrderListFragment()
        }
    }
}
