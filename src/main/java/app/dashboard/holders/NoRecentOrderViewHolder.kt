/*
 * Builds the list row shown when there is no recent order. The row is an empty-state view with a
 * description and one primary call-to-action button, and tapping that button runs the supplied
 * Runnable. The companion factory inflates the binding into the parent without attaching it, so
 * RecyclerView can attach the row itself.
 */
package app.dashboard.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StartNewOrderBinding
import com.redrobin.appstore.R
import com.seltatix.toolkit.views.EmptyStateView
import kotlin.jvm.JvmStatic

class NoRecentOrderViewHolder(binding: StartNewOrderBinding, startNewOrder: Runnable) : RecyclerView.ViewHolder(binding.root) {
    init {
        with(binding.root.resources) {
            binding.emptyState.setDescription(getString(R.string.no_recent_order_description_text))
            binding.emptyState.setPrimaryCta(EmptyStateView.CtaData(getString(R.string.no_recent_order_start_order_cta)) { startNewOrder.run() })
        }
    }

    companion object NoRecentOrderFactory {
        @JvmStatic
        fun create(parent: ViewGroup, startNewOrder: Runnable): NoRecentOrderViewHolder {
            val binder = StartNewOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NoRecentOrderViewHolder(binder, startNewOrder)
        }
    }
}
