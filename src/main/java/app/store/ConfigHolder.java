package app.store;

import logging.Logger;
import ordering.OrderServiceContract;

/**
 * Singleton holding an order service source. Only the first initialize stores it, and later calls
 * log a warning.
 */
public class ConfigHolder {
    private static ConfigHolder instance;

    private OrderServiceContract source;

    private ConfigHolder (OrderServiceContract source) {
        this.source = source;
    }

    public static void initialize (OrderServiceContract source) throws Exception {
        if (instance != null) {
            Logger.warn("Instance is already initialized");
            return;
        }

        instance = new ConfigHolder(source);
    }

}
