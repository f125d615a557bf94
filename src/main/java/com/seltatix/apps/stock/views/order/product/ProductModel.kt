/*
 * Holds one product line's editable state: modifier categories with their selections, quantity,
 * recipient name and special instructions. Cost, price and the selected-modifier list are derived
 * from that state. The three-argument constructor seeds the state from an existing basket line or
 * from category defaults, and reset restores that seed. copy builds a separate model from copies
 * of the product, the basket line and each category.
 */
package com.seltatix.apps.stock.views.order.product

import app.order3.collectSelections
import app.store.AuthManager
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import java.util.Locale

class ProductModel private constructor(
    val product: Product,
    private val basketProduct: BasketProduct?
) {

    private val sizeKey: String = "size"

    var categories: List<ProductModifierCategory> = emptyList()
        private set
    /**
     * Set by matchDefaultModifier to the product default matching the last selected modifier
     * checked. It is not cleared when nothing matches.
     */
    private var productDefault: ProductModifierDefault? = null
    var quantity: Int = 0
        private set
    var specialInstructions: String? = null
    var recipientName: String? = null

    /**
     * Empty model with a blank product, no basket line, no categories and quantity 1.
     */
    constructor() : this(Product(), null) {
        categories = ArrayList()
        specialInstructions = ""
        quantity = 1
        recipientName = ""
    }

    constructor(product: Product, basketProduct: BasketProduct?, categoryModels: List<ProductModifierCategory>) : this(
        product,
        basketProduct
    ) {
        categories = categoryModels
        if (basketProduct != null) {
            quantity = basketProduct.quantity
            recipientName = basketProduct.recipientName
        } else {
            quantity = 1
            val user = AuthManager.getInstance().currentUser
            // A new line defaults the recipient to the signed-in user's first name, or to an empty
            // string when nobody is signed in.
            recipientName = if (user != null) user.firstName else ""
        }
        specialInstructions = ""
        // This must run after categories is assigned, because it selects modifiers inside
        // those categories.
        applyBasketOrDefaults()
    }

    /**
     * Goes through the private constructor, so applyBasketOrDefaults does not run. Selections
     * carry over through the copied categories instead.
     */
    fun copy(): ProductModel =
        ProductModel(product.copy(), basketProduct?.copy()).apply {
            quantity = this@ProductModel.quantity
            specialInstructions = this@ProductModel.specialInstructions
            recipientName = this@ProductModel.recipientName
            categories = this@ProductModel.categories.map { it.copy() }
            productDefault = this@ProductModel.productDefault?.let {
                ProductModifierDefault(it.modifierName, it.modifierToAffect, it.`val`)
            }
        }

    val productCalories: Int
        get() = product.baseCalories?.toIntOrNull() ?: 0

    /**
     * Per-unit cost: the base cost plus each category's selected cost. For example 8.0 plus 1.5
     * and 0.0 gives 9.5, and totalPrice with quantity 2 gives 19.0.
     */
    val totalCost: Double get() {
        var cost = product.cost
        categories.forEach { category ->
            cost += category.selectedCost
        }
        return cost
    }

    val selectedModifiers: List<ProductModifierSelected> get() {
        val selectedList = mutableListOf<ProductModifierSelected>()
        categories.forEach { category ->
            selectedList.addAll(category.collectSelections())
        }
        return selectedList
    }

    val isModified: Boolean
        get() = hasCustomizedModifiers()

    /**
     * Returns true at the first customized category and false when there are no categories.
     */
    fun hasCustomizedModifiers(): Boolean {
        categories.forEach { category ->
            if (category.isCustomized) return true
        }
        return false
    }

    val totalPrice: Double
        get() = quantity * totalCost

    fun updateRecipientName(recipientName: String) {
        this.recipientName = recipientName
    }

    fun updateSpecialInstructions(specialInstructions: String) {
        this.specialInstructions = specialInstructions
    }

    /**
     * Drops every selection, defaults included.
     */
    fun clear() {
        categories.forEach { category ->
            category.selectedModifiers.toList().forEach { category.removeSelectedModifier(it.productModifier, true) }
        }
    }

    /**
     * Back to the selections the model started with: the basket line's, or the defaults.
     */
    fun reset() {
        clear()
        applyBasketOrDefaults()
    }

    fun decrementQuantity() {
        // Quantity has no bounds check in either direction here.
        quantity--
    }

    fun incrementQuantity() {
        quantity++
    }

    /**
     * The first default whose modifierName occurs in the lowercased modifier name wins. The
     * default's name is not lowercased, so "Large Fries" matches "large" but not "Large".
     */
    private fun matchDefaultModifier(modifier: ProductModifier): Boolean {
        product.productDefaults.forEach { pmd ->
            if (modifier.name.lowercase(Locale.ROOT).contains(pmd.modifierName)) {
                productDefault = pmd
                return true
            }
        }
        return false
    }

    private fun applyBasketOrDefaults() {
        if (basketProduct != null) {
            val choices = basketProduct.choices
            categories.forEach { category ->
                category.selectBasketModifiers(choices)
            }
            // The quantity is taken from the basket line again, so reset restores it too.
            quantity = basketProduct.quantity
        } else {
            for (i in categories.indices) {
                // Without a basket line, each category selects its own defaults.
                categories[i].selectDefaultModifiersTopDown()
            }
        }

        // Every selection is checked, so productDefault ends as the match for the last matching
        // selection.
        selectedModifiers.forEach { matchDefaultModifier(it.productModifier) }
    }
}
