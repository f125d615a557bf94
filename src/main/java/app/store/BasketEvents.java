package app.store;

import ordering.BasketListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry of the basket listeners.
 */
public class BasketEvents {
    private static final List<BasketListener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(BasketListener listener) {
        listeners.add(listener);
    }
}
