package app.store;

import logging.Logger;
import ordering.OrderServiceContract;
import ordering.ServiceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton holding an order service source. Only the first initialize stores it, and later calls
 * log a warning.
 */
public class ConfigHolder {
    private static ConfigHolder instance;

    private static final Map<String, ServiceBase> services = new HashMap<>();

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

    /**
     * Keeps a service under its key; a later service under the same key replaces it.
     */
    public static void register(String key, ServiceBase service) {
        services.put(key, service);
    }

    /**
     * Refreshes every registered service (on sign-out).
     */
    public static void refreshAll() throws Exception {
        for (ServiceBase service : services.values()) {
            service.refresh();
        }
    }
}
