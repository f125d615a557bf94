/*
 * Builds the list row shown to a signed-out user: an empty-state view with a description and a
 * primary call-to-action whose click runs signUpClick. The text comes from the root view's
 * resources. The companion factory inflates the binding without attaching it, leaving attachment
 * to RecyclerView.
 */
package app.dashboard.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NoOrderBinding
import com.redrobin.appstore.R
import com.seltatix.toolkit.views.EmptyStateView
import kotlin.jvm.JvmStatic

class SignedOutOrderViewHolder(private val binding: NoOrderBinding, signInClick: Runnable, signUpClick: Runnable) : RecyclerView.ViewHolder(binding.root) {
    init {
        with(binding.root.resources) {
            binding.emptyState.setDescription(getString(R.string.no_recent_order_not_logged_user_description_text))
            binding.emptyState.setPrimaryCta(EmptyStateView.CtaData(getString(R.string.no_recent_order_not_logged_user_signup_cta)) { signUpClick.run() })
        }
    }

    companion object SignedOutOrderFactory {
        @JvmStatic
        fun create(parent: ViewGroup, signInClick: Runnable, signUpClick: Runnable): SignedOutOrderViewHolder {
            val binder = NoOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SignedOutOrderViewHolder(binder, signInClick, signUpClick)
        }
    }
}
