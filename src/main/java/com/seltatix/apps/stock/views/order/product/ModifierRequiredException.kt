/*
 * Defines a throwable that carries the product modifier category it concerns.
 */
package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

class ModifierRequiredException(val modifierCategory: ProductModifierCategory) : Throwable()
