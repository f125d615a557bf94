/*
 * Holds one basket service client in a singleton set by the first initialize call. refresh passes
 * straight to that client, and AuthManager's logout calls it through getInstance.
 */
package app.store;

import logging.Logger;
import ordering.BasketServiceContract;

public class SyncManager {
    private static SyncManager instance;

    private final String identifier;

    private BasketServiceContract client;

    private SyncManager (String identifier, BasketServiceContract client) {
        this.identifier = identifier;
        this.client = client;
    }

    public static void initialize (String identifier, BasketServiceContract client) {
        // Later calls keep the first identifier and client.
        if (instance != null) {
            Logger.warn("Instance is already initialized");
            return;
        }

        instance = new SyncManager(identifier, client);
    }

    public static SyncManager getInstance () {
        return instance;
    }

    public void refresh () throws Exception {
        client.refresh();
    }
}
