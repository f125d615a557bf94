package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import resource.Resource

/**
 * Sealed, so a when over these states must cover every subtype.
 */
sealed class OrderState {

    fun wrap() = Resource(this)

    object Idle : OrderState()

    data class AddComplete(
        val basket: Basket,
        val productModel: ProductModel
    ) : OrderState()

    data class PDPError(val throwable: Throwable) : OrderState()
    data class ValidationError(val validationError: FormValidationError) : OrderState()

}
