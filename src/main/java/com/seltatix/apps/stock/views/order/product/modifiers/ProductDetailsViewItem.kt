package com.seltatix.apps.stock.views.order.product.modifiers

import kotlin.reflect.KClass

sealed class ProductDetailsViewItem {

    companion object {
        // Utility method to retrieve the class type based on the index
        fun getSubclass(ordinal: Int): KClass<out ProductDetailsViewItem> {
            // Throws IndexOutOfBoundsException when ordinal is negative or not below the subclass
            // count. Needs kotlin-reflect at runtime.
            return ProductDetailsViewItem::class.sealedSubclasses[ordinal]
        }
    }

    // Index of the current item's type among the sealed subclasses
    fun getSubclassIndex(): Int {
        // Follows the order of sealedSubclasses, so adding or removing a subclass can shift the
        // indices of the others.
        return ProductDetailsViewItem::class.sealedSubclasses.indexOf(this::class)
    }

}
