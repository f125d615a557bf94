/*
 * Shows the user's recent orders in a list and routes each row action to a dialer, a map, a
 * reorder, a favorite screen or a navigation step. An activity-scoped RecentOrdersViewModel loads
 * the data. Observers set up in onCreate push newest-first orders into the adapter, toggle the
 * loading overlay, show error dialogs and pass start-order events to DashboardEventHandler. The
 * two nested handler classes turn adapter callbacks back into calls on this fragment. A broadcast
 * receiver asks the view model to reload; it is registered in onViewCreated and unregistered in
 * onDestroy. The host context must implement NavigationListener, which onAttach checks.
 */
package orders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.method.Route
import app.base.setLoadingOverlay
import app.core.BackgroundRunner
import app.database.migration.RealmExporter
import app.database.migration.BroadcastHelper
import app.dialog.ErrorDialog
import app.dialog.LottieLoadingDialog
import app.model2.EventType2
import app.order.placedDateTime
import app.order3.AppHelper
import app.order3.AppSessionState
import app.order3.viewBinding
import app.store.AppSession
import app.store.FavoriteOrderService
import app.ui3.ActivityUtils
import app.ui5.DialerLauncher
import app.ui5.DialogUtils
import app.ui5.ErrorMessages
import app.ui5.MapUtils
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.databinding.FragmentOrderListBinding
import com.seltatix.apps.stock.views.dashboard.DashboardEventHandler
import com.seltatix.apps.stock.views.dashboard.RecentOrderInfo
import com.seltatix.apps.stock.views.dashboard.StartOrderViewModel
import com.seltatix.apps.stock.views.order.checkout.favorite.AddFavoriteOrderActivity
import com.seltatix.apps.stock.views.order.recent.RecentOrdersViewModel
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import navigation.GlobalDirections

class OrderRecentsFragment : HiltBaseFragment(R.layout.fragment_order_list) {

    /**
     * The host activity implements this; it is called when the empty state asks to start a new
     * order.
     */
    interface NavigationListener {
        fun onStartOrder()
    }

    private val binding by viewBinding(FragmentOrderListBinding::bind)
    /**
     * Created once in onCreate, so it outlives view recreation and is reattached to each new
     * RecyclerView in setupRecyclerView.
     */
    lateinit var ordersAdapter: RecentOrdersAdapter
    private lateinit var navigationListener: NavigationListener
    /**
     * Both view models are scoped to the activity, so their data and pending events are shared
     * with sibling fragments and survive this fragment being recreated.
     */
    private val sharedViewModel: StartOrderViewModel by activityViewModels()
    private val recentOrdersViewModel: RecentOrdersViewModel by activityViewModels()

    /**
     * Only an intent matching OrdersUpdated triggers a reload; other actions delivered to this
     * receiver are ignored.
     */
    private val ordersUpdatedReceiver = object : android.content.BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (BroadcastHelper.isAction(intent, EventType2.OrdersUpdated.`val`)) {
                refreshOrders()
            }
        }
    }

    companion object {
        fun newInstance(): OrderRecentsFragment {
            return OrderRecentsFragment()
        }
    }

    /**
     * One receiver instance is registered under the application context for two event types, so
     * registration does not depend on the activity's lifetime.
     */
    private fun registerReceivers() {
        BroadcastHelper.register(
            DrabeLioApplication.appContext,
            ordersUpdatedReceiver,
            EventType2.OrdersUpdated
        )
        BroadcastHelper.register(
            DrabeLioApplication.appContext,
            ordersUpdatedReceiver,
            EventType2.DataDownloaded
        )
    }

    /**
     * Maps empty-state buttons onto fragment methods and holds a strong reference to the fragment,
     * so it must not outlive it.
     */
    class FragmentNavigationCallbacks(
        private val orderRecentsFragment: OrderRecentsFragment
    ) : EmptyStateCallbacks {
        override fun onStartOrderRequested() {
            orderRecentsFragment.notifyNavigationListener()
        }

        override fun onSignUpRequested() {
            orderRecentsFragment.navigateToSignUp()
        }

        override fun onLoginRequested() {
            orderRecentsFragment.navigateToLogin()
        }
    }

    /**
     * Forwards row actions to fragment methods; only the confirmation action navigates directly
     * using the fragment's NavController.
     */
    class RecentOrderActionHandler(
        private val orderRecentsFragment: OrderRecentsFragment
    ) : RecentOrderListener {
        /**
         * Tapping the row itself deliberately triggers nothing.
         */
        override fun onOrderClicked(recentOrder: RecentOrder) {
            // No-op
        }

        override fun onStoreMapClicked(recentOrder: RecentOrder) {
            orderRecentsFragment.openStoreMap(recentOrder)
        }

        override fun onCallStoreClicked(recentOrder: RecentOrder) {
            orderRecentsFragment.callStore(recentOrder)
        }

        override fun onConfirmationClicked(recentOrderId: String) {
            val nav = orderRecentsFragment.findNavController()
            val action = GlobalDirections.orderConfirmation(recentOrderId)
            nav.navigate(action)
        }

        override fun onReorderClicked(recentOrder: RecentOrder) {
            orderRecentsFragment.reorder(recentOrder)
        }

        override fun onFavoriteClicked(recentOrder: RecentOrder) {
            orderRecentsFragment.openFavoriteOrder(recentOrder)
        }

        override fun onStartReorderClicked(recentOrder: RecentOrder) {
            orderRecentsFragment.startReorder(recentOrder)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface fails here with a message naming the
            // context, rather than later in notifyNavigationListener.
            navigationListener = context as NavigationListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement NavigationListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter must exist before the orders observer below can deliver a list to it.
        ordersAdapter = RecentOrdersAdapter(
            RecentOrderActionHandler(this),
            FragmentNavigationCallbacks(this)
        )
        // These observers use the fragment as owner, not the view lifecycle, so they stay active
        // from onCreate until onDestroy. The overlay is only shown while visible and resumed, so
        // a hidden fragment does not raise the activity-wide overlay; it is always cleared.
        recentOrdersViewModel.getLoadingLiveData().observe(this) { isLoading ->
            if (isLoading == false || (this.isVisible && this.isResumed)) {
                requireActivity().setLoadingOverlay(isLoading)
            }
        }
        // Sorts a copy newest first, for example orders placed at 09:00 and 12:00 show the 12:00
        // one on top.
        recentOrdersViewModel.getOrdersLiveData().observe(this) { orders ->
            ordersAdapter.setRecentOrders(orders.sortedByDescending { it.order.placedDateTime })
        }
        // A dialog appears only when getContentIfNotHandled returns a non-null message.
        recentOrdersViewModel.getErrorLiveData().observe(this) { resource ->
            resource.getContentIfNotHandled()?.let { message ->
                DialogUtils.createMessageDialog(
                    activity,
                    ErrorMessages.getErrorMessage(requireContext(), message)
                )
            }
        }
        // Each non-null event from the shared view model is resolved against this activity and
        // this fragment's NavController.
        sharedViewModel.events.observe(this) { resource ->
            resource.getContentIfNotHandled()?.let { orderStatus ->
                DashboardEventHandler.handleEvent(
                    requireActivity(),
                    findNavController(),
                    orderStatus
                )
            }
        }
        // Kicks off the first load; results reach the adapter only through the observers
        // registered above.
        refreshOrders()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the fragment manager adds the view; the container only
        // supplies layout parameters.
        return inflater.inflate(R.layout.fragment_order_list, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same application context as the registration, which unregistering requires.
        BroadcastHelper.unregister(DrabeLioApplication.appContext, ordersUpdatedReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        registerReceivers()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = ordersAdapter
    }

    /**
     * The phone stays empty when the store is null, so a missing store and a blank number both end
     * in the same error dialog.
     */
    fun callStore(order: RecentOrder) {
        var phone = ""
        val orderStore = order.store
        if (orderStore != null) {
            phone = orderStore.phone
        }
        // TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(phone)) {
            DialerLauncher.dial(activity, phone)
        } else {
            val msg = getString(R.string.phone_num_not_available)
            ErrorDialog.show(activity, msg)
        }
    }

    fun refreshOrders() {
        recentOrdersViewModel.reloadOrders()
    }

    /**
     * Shows a blocking progress dialog, runs the cart update off the main thread, then
     * handleReorderResult decides what follows.
     */
    fun reorder(recentOrder: RecentOrder?) {
        showProgress()
        // The second lambda gets a null Throwable on success and the error otherwise.
        BackgroundRunner.runAsync({
            addOrderToCart(recentOrder)
        }, { e ->
            handleReorderResult(e)
        })
    }

    /**
     * When the order has no store, nothing happens and no error is shown.
     */
    fun openStoreMap(order: RecentOrder) {
        val orderStore = order.store
        if (orderStore != null) {
            MapUtils.showLocationInMap(
                activity,
                orderStore.latitude,
                orderStore.longitude,
                orderStore.name
            )
        }
    }

    private fun showProgress() {
        LottieLoadingDialog.showLoading(activity, getString(R.string.dasf_please_wait))
    }

    private fun hideProgress() {
        LottieLoadingDialog.dismissLoading()
    }

    private fun addOrderToCart(order: RecentOrder?) = FavoriteOrderService.getInstance().reorder(order)

    private fun handleReorderResult(e: Throwable?) {
        hideProgress()
        // Progress is hidden first so it is dismissed on both paths; an error shows the exception
        // and keeps the user here, while success opens the basket.
        if (e != null) {
            AppHelper.showException(activity, e)
        } else {
            findNavController().navigate(R.id.nav_basket)
        }
    }

    fun navigateToLogin() {
        val context = requireContext()
        ActivityUtils.startIntent(activity, LogInActivity.Companion.createIntent(context, Route.Dashboard))
    }

    fun navigateToSignUp() {
        startActivity(SignUpActivity.createIntent(requireActivity(), Route.Home))
    }

    /**
     * Relies on onAttach having set the lateinit listener; calling this before attach throws.
     */
    fun notifyNavigationListener() {
        navigationListener.onStartOrder()
    }

    fun startReorder(order: RecentOrder) {
        // Marks the session as a reorder and empties any existing basket before the shared view
        // model starts the new order request.
        AppSessionState.locationSort = "reorder"
        if (AppSession.getInstance().basket != null) {
            AppSession.getInstance().clearBasket()
        }
        // The outcome comes back through the events observer registered in onCreate.
        sharedViewModel.startOrderRequest(RecentOrderInfo(order))
    }

    fun openFavoriteOrder(order: RecentOrder?) {
        // Launches from the application context held by RealmExporter, so this call does not need
        // the fragment to be attached to an activity.
        val intent = AddFavoriteOrderActivity.createNewTaskIntent(
            RealmExporter.appContext,
            null,
            order
        )
        RealmExporter.appContext.startActivity(intent)
    }
}
