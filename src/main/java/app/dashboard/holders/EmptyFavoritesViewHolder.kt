/*
 * Shows the empty-favorites message in a RecyclerView list, picking its description and single
 * call-to-action by whether the user is signed in. The create factory inflates the layout against
 * the parent and hands the sign-in flag to the constructor, whose init block does all the setup
 * once. A holder therefore keeps the mode it was created with; a change in sign-in state needs a
 * new holder.
 */
package app.dashboard.holders

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.method.Route
import app.databinding.NoFavoriteOrdersBinding
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import com.seltatix.toolkit.views.EmptyStateView

class EmptyFavoritesViewHolder(binding: NoFavoriteOrdersBinding, isUserAuthenticated: Boolean) : RecyclerView.ViewHolder(binding.root) {
    init {
        val view = binding.root

        if (isUserAuthenticated) {
            binding.emptyState.setDescription(view.context.getString(R.string.no_favorites_description_logged_user))
            // The click handler casts the view's context to DashboardActivity, so this branch
            // expects the list to be inflated directly inside that activity.
            binding.emptyState.setPrimaryCta(EmptyStateView.CtaData(view.context.getString(R.string.no_favorites_cta_text)) {
                (view.context as DashboardActivity).selectOrderTab()
            })
        } else {
            binding.emptyState.setDescription(view.context.getString(R.string.no_favorites_description_not_logged_user))
            binding.emptyState.setPrimaryCta(EmptyStateView.CtaData(view.context.getString(R.string.no_favorites_secondary_cta_text_not_logged_user)) {
                // Signed-out users go to sign-up with Route.Home; the context is cast to Activity
                // because the launcher needs one.
                SignUpActivity.SignUpLauncher.start(view.context as Activity, Route.Home)
            })
        }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup,
                   isUserAuthenticated: Boolean) : EmptyFavoritesViewHolder {
            // The view is inflated against the parent so it gets the parent's layout params, but
            // it is not attached, because RecyclerView attaches it itself.
            val binding = NoFavoriteOrdersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EmptyFavoritesViewHolder(binding, isUserAuthenticated)
        }
    }
}
