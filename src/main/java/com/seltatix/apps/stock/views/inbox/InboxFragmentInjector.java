/*
 * Declares the single injection call that BaseInboxFragment makes on its component.
 */
package com.seltatix.apps.stock.views.inbox;

public interface InboxFragmentInjector {
    void injectInboxFragment(InboxFragment inboxFragment);
}
