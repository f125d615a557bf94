/*
 * Sends an intent either system-wide or only within this process through LocalBroadcastManager.
 * The SdkSettings flag is read on every call to choose between them.
 */
package app.net;

import android.content.Context;
import android.content.Intent;

import app.sdk.SdkSettings;

public class BroadcastSender {

    public static void send(Context context, Intent intent) {
        if (SdkSettings.getInstance().useGlobalBroadcasts()) {
            context.sendBroadcast(intent);
        } else {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
