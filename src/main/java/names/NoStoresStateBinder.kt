/*
 * Fills an EmptyStateView for a search page that found no stores, choosing the icon, text and
 * call-to-action by the page the item belongs to. After the page-specific setup, a logged-out user
 * is also given a sign-up call-to-action that opens the log-in screen. The class implements a
 * three-argument function type, so an instance can be passed wherever such a lambda is expected,
 * and invoke simply forwards to bind.
 */
package names

import android.app.Activity
import app.auth.method.Route
import app.location.search.PageName
import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import com.seltatix.drabelio.feature.location.search.pages.SearchPageItem
import com.seltatix.toolkit.views.EmptyStateView
import storeview.StoreActionListener

class NoStoresStateBinder(val activity: Activity) :
    (EmptyStateView, SearchPageItem.NoStoresItem, StoreActionListener) -> Unit {

    fun bind(
        emptyStateView: EmptyStateView,
        noStoresViewItem: SearchPageItem.NoStoresItem,
        locationSearchListener: StoreActionListener,
    ) {
        val resources = emptyStateView.resources

        // Each page branch sets its own icon and text; only the Recents branch calls clearCtas,
        // and the Nearby branch sets no call-to-action of its own.
        when (noStoresViewItem.pageName) {
            PageName.NearbyPage -> {
                emptyStateView.setHeaderIcon(R.drawable.ic_location_grey)
                emptyStateView.setHeader(
                    resources.getString(R.string.no_store_state_nearby_header)
                )
                emptyStateView.setDescription(
                    resources.getString(R.string.no_store_state_nearby_description)
                )
            }

            PageName.FavoritesPage -> {
                val ctaText = activity.getString(R.string.location_search_start_order_cta)
                // A bound method reference, so tapping the CTA calls onStartOrder on the listener
                // given to this bind call.
                val ctaAction = locationSearchListener::onStartOrder
                val ctaData = EmptyStateView.CtaData(ctaText, ctaAction)
                emptyStateView.setHeaderIcon(R.drawable.ic_location_grey)
                // The Favorites page sets no header, and its description is taken from the
                // favorite header string.
                emptyStateView.setDescription(
                    resources.getString(R.string.no_store_state_favorite_header)
                )
                emptyStateView.setPrimaryCta(ctaData)
            }

            PageName.RecentsPage -> {
                emptyStateView.setHeaderIcon(R.drawable.ic_location_grey)
                emptyStateView.setHeader(
                    resources.getString(R.string.no_store_state_recent_header)
                )
                emptyStateView.setDescription(
                    resources.getString(R.string.no_store_state_recent_description)
                )
                emptyStateView.clearCtas()
            }
        }

        // Runs after the page branch, so for a logged-out user on Favorites this setPrimaryCta
        // call comes after the start-order one.
        if (!DrabeLioApplication.isLoggedIn) {
            val signUpCtaText = resources.getString(R.string.no_store_state_nearby_signup_cta)
            // The lambda captures the activity and starts log-in with the Dashboard route only
            // when the CTA is tapped.
            val signUpCtaAction = {
                LogInActivity.start(activity, Route.Dashboard)
            }
            val ctaData = EmptyStateView.CtaData(signUpCtaText, signUpCtaAction)
            emptyStateView.setPrimaryCta(ctaData)
        }
    }

    override fun invoke(
        emptyStateView: EmptyStateView,
        noStoresViewItem: SearchPageItem.NoStoresItem,
        locationSearchListener: StoreActionListener,
    ) {
        bind(emptyStateView, noStoresViewItem, locationSearchListener)
    }
}
