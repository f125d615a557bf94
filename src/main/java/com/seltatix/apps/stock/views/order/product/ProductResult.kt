package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import resource.Resource

/**
 * Sealed, so a when over these states must cover every subtype.
 */
sealed class ProductResult {

    fun wrap() = Resource(this)

    object Idle : ProductResult()

    data class AddComplete(
        val basket: Basket?,
        val productModel: ProductModel
    ) : ProductResult()

    data class Error(val throwable: Throwable) : ProductResult()
    data class PdpError(val throwable: Throwable) : ProductResult()
    data class ValidationError(val validationError: FormValidationError) : ProductResult()

}
