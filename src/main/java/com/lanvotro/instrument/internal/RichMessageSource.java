/*
 * Keeps two listener lists: generic listeners, which are notified with a null event, and View
 * listeners, which are notified with the given view. The package-private notify methods fire them,
 * and the public methods add or clear registrations. CopyOnWriteArrayList lets listeners be added
 * or cleared while a notification loop iterates over a snapshot.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import com.lanvotro.instrument.EventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RichMessageSource {

    private List<EventListener<View>> viewListeners = new CopyOnWriteArrayList<>();
    private List<EventListener<?>> listeners = new CopyOnWriteArrayList<>();

    final void notifyListeners() {
        // A listener that throws ends the loop, and the exception is swallowed, so listeners after
        // it are not called for this notification.
        try {
            for (EventListener<?> l : listeners) {
                l.onEvent(null);
            }
        }catch (Exception ignored) {
        }
    }

    public final void clearListeners() {
        viewListeners.clear();
        listeners.clear();
    }

    final void notifyViewListeners(View v) {
        try {
            for (EventListener<View> l : viewListeners) {
                l.onEvent(v);
            }
        }catch (Exception ignored) {
        }
    }

    public final void addListener(EventListener<?> listener) {
        // No duplicate check is made, so a listener added twice is notified twice.
        listeners.add(listener);
    }

    public final void addViewListener(EventListener<View> listener) {
        viewListeners.add(listener);
    }
}
