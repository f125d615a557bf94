/*
 * Declares the single method that injects a NestedModifierFragment's dependencies.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested;

public interface NestedModifierFragmentEntryPoint {
  void injectNestedModifierFragment(NestedModifierFragment fragment);
}
