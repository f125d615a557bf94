/*
 * Immutable snapshot of what the product details screen renders.
 */
package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import productoptions.ProductDetailsOptions

data class ProductDetailsUiState(
    val product: Product,
    val categories: List<ProductModifierCategory>,
    val disclaimers: List<Disclaimer>,
    val specialInstructions: String,
    val recipientName: String,
    val productCost: Double,
    val productCalories: Int,
    val quantity: Int,
    val modifiers: List<ProductModifierSelected>,
    val options: ProductDetailsOptions = ProductDetailsOptions(),
    val isActivated: Boolean = categories.all { it.areAllRequiredModifiersSelected() }
)
