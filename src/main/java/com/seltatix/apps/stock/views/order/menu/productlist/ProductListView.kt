/*
 * Defines what the presenter drives: showData receives one bundle of the current category, all
 * basket categories and the store disclaimers, and close dismisses the screen.
 */
package com.seltatix.apps.stock.views.order.menu.productlist

import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory

interface ProductListView {

  fun showData(data: Data)
  fun close()

  data class Data(
    val currentCategory: ProductCategory,
    val productCategories: List<ProductCategory>,
    val disclaimers: List<Disclaimer>
  ) {
    override fun toString(): String {
      return "Data(currentCategory=${currentCategory}, productCategories=$productCategories, " +
        "disclaimers=$disclaimers)"
    }
  }
}
