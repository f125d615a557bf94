/*
 * Callback reporting which product a row chose and its position.
 */
package app.productlist

import com.seltatix.DrabeLioCoreSDK.Models.Product

interface ProductClickListener {
    fun onProductSelected(product: Product, position: Int)
}
