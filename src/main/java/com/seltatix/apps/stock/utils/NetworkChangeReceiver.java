/*
 * On each broadcast it checks network availability through AppHelper, logs the result and, only
 * when connected, calls DataSyncManager.refreshAll(false).
 */
package com.seltatix.apps.stock.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.tooltip.DataSyncManager;

import app.order3.AppHelper;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isConnected = AppHelper.isNetworkAvailable(context);

        Log.i("NetworkChangeReceiver", "IsConnected: " + isConnected);
        // Disconnected broadcasts are only logged and start no refresh.
        if (isConnected) {
            DataSyncManager.refreshAll(false);
        }
    }
}
