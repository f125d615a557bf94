/*
 * ArrayList that tells a listener after add(T), remove(int) and remove(Object). The listener may
 * be null, in which case the list behaves as a plain ArrayList.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;

final class ObservableArrayList<T> extends ArrayList<T> {
    interface ChangeListener<T> {
        void onRemoved();

        void onAdded(T t);
    }

    private ChangeListener<T> listener;

    /**
     * Notifies only when the removed element is non-null, and a listener exception propagates to
     * the caller.
     */
    final public T remove(int index) {
        T t = super.remove(index);
        if (listener != null && t != null) {
            listener.onRemoved();
        }
        return t;
    }

    /**
     * Notifies only when an element was actually removed; listener exceptions are swallowed here.
     */
    final public boolean remove(Object obj) {
        boolean isRemoved = super.remove(obj);
        try {
            if (listener != null && isRemoved) {
                listener.onRemoved();
            }
        } catch (Throwable th) {
        }
        return isRemoved;
    }

    ObservableArrayList(ChangeListener<T> changeListener) {
        this.listener = changeListener;
    }

    /**
     * Notifies on every add, including when null is added.
     */
    @Override
    final public boolean add(T t) {
        boolean isAdded = super.add(t);
        if (listener != null) {
            listener.onAdded(t);
        }
        return isAdded;
    }
}
