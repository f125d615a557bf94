package app.store;

import ordering.OrderServiceContract;

/**
 * Holds the item-count cache; refresh empties it (on sign-out).
 */
public class ItemCountManager {
    private static OrderServiceContract cache;

    public static void setCache(OrderServiceContract itemCountCache) {
        cache = itemCountCache;
    }

    public static void refresh() throws Exception {
        if (cache != null) {
            cache.refresh();
        }
    }
}
