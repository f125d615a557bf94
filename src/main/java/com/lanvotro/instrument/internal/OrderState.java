/*
 * Registers a default-network callback when constructed, and each time a network becomes available
 * it reports event code -53 with the active network's transport as "WIFI", "MOBILE" or "UNKNOWN".
 * If there is no app context or the ACCESS_NETWORK_STATE permission is missing, the constructor
 * reports -53 with "UNKNOWN" once and registers nothing. unregister() removes the callback, and it
 * does nothing when construction stopped early, because connectivityManager then stays null.
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class OrderState {
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;

    @SuppressLint("MissingPermission")
    public OrderState() {
        Context context = Utils.getAppContext();
        if (context == null  || !Utils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            EventReporter.report(-53, "UNKNOWN", null);
            return;
        }
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            // Any exception inside the callback is swallowed, so a failed lookup skips the report
            // instead of throwing out of the callback.
            try {
                Context context = Utils.getAppContext();
                // Context, permission and the SDK stop state are checked again on every callback,
                // because these can change after registration.
                if (context == null || !Utils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE") || SdkState.isStopped()) {
                    return;
                }

                String transport = "UNKNOWN";

                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                if (Utils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                    // The transport comes from the current active network, not the network passed
                    // in; Wi-Fi is tested first, so a network with both transports reports "WIFI".
                    Network activeNetwork = cm.getActiveNetwork();
                    if (activeNetwork != null) {

                        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
                        if (networkCapabilities != null) {
                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                transport = "WIFI";
                            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                transport = "MOBILE";
                            }
                        }
                    }
                }

                EventReporter.report(-53, transport, null);
            }catch (Exception ignored) {
            }
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
        }
    };
        // Registration is reached only after the context and permission checks pass, and it stays
        // in place until unregister() is called.
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    public final void unregister() {
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }
}
