/*
 * Component contract that injects dependencies into a ReorderFragment instance.
 */
package com.seltatix.apps.stock.views.home.order.dashboard;

public interface ReorderFragmentInjector {
    void inject(ReorderFragment fragment);
}
