package com.seltatix.apps.stock.views.order.product.modifiers.nested

/** The id of a modifier or modifier category that a nested page refers to. */
typealias ReferenceId = Long
