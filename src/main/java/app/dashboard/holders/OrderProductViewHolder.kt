/*
 * Shows one product of a favorite order as its name, its comma-separated choices and instructions,
 * and its quantity text. It serves the nested product list inside a favorite order row, and
 * createViewHolder inflates each row without attaching it.
 */
package app.dashboard.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.database.migration.RealmExporter
import app.databinding.FavoriteProductItemBinding
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct

class OrderProductViewHolder(private val binding: FavoriteProductItemBinding) : RecyclerView.ViewHolder(binding.root) {


    fun bindProduct(product: OrderProduct) {
        binding.menuItemTitle.text = product.name
        binding.menuItemModifiers.text = product.commaSeparatedChoicesAndInstructions()
        // The quantity goes in as the format argument of the productQuantity string, resolved
        // through RealmExporter's application context rather than the view's context.
        binding.menuItemQuantity.text = RealmExporter.appContext.resources.getString(R.string.productQuantity, product.quantity)
    }

    companion object Factory {
        @JvmStatic
        fun createViewHolder(parent: ViewGroup): OrderProductViewHolder {
            val binding = FavoriteProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OrderProductViewHolder(binding)
        }
    }
}
