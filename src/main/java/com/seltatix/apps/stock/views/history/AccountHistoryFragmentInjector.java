/*
 * Component contract that injects dependencies into an AccountHistoryFragment instance.
 */
package com.seltatix.apps.stock.views.history;

public interface AccountHistoryFragmentInjector {
    void inject(AccountHistoryFragment fragment);
}
