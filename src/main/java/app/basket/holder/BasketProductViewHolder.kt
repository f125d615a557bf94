/*
 * Binds one basket row: the holder inflates the basket product layout, whose root must be a
 * BasketProductView because the item view is cast to it. Each bind stores the basket entry, looks
 * up its product in the Menu2 singleton by product id and passes the rest to the view.
 */
package app.basket.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.basket.args.BasketProductListener
import app.store.Menu2
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.views.order.basket.BasketProductView
import kotlinx.coroutines.CoroutineScope

class BasketProductViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.basket_product_view_layout, parent, false)) {

    private val productView: BasketProductView = itemView as BasketProductView
    private var product: Product? = null
    private var basketProduct: BasketProduct? = null

    /**
     * Java callers also get an overload without isActionMode, which is then false.
     */
    @JvmOverloads
    fun bind(
        basketProduct: BasketProduct, basketViewListener: BasketProductListener,
        isActionMode: Boolean = false, scope: CoroutineScope
    ) {
        this.basketProduct = basketProduct
        // Null when the menu holds no product with this id.
        product = Menu2.getInstance().productsById[basketProduct.productId]
        productView.bind(basketProduct, basketViewListener, isActionMode, scope)
    }

}
