/*
 * Wraps the app-local broadcast manager so components can post and receive events keyed by an
 * EventType2, whose val string serves as the intent action. register subscribes a receiver and
 * records a weak reference to it in a static list. sendBroadcast or sendIntent publish an intent,
 * and unregister drops both the record and the subscription. Every call goes through
 * LocalBroadcastManager, so delivery stays inside the app process.
 */
package app.database.migration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import app.model2.EventType2;

public class BroadcastHelper {
    /**
     * Weak references, so being listed here never keeps a receiver alive; entries whose receiver
     * has been collected are pruned on each unregister.
     */
    private static ArrayList<WeakReference> receivers = new ArrayList<>();

    /**
     * Returns false for a null intent or an intent with no action, so callers need not null-check
     * first.
     */
    public static boolean isAction(Intent intent, String action) {
        return intent != null && intent.getAction() != null && intent.getAction().equals(action);
    }

    public static void register(Context context, BroadcastReceiver receiver, EventType2 eventType) {
        // A null receiver is ignored entirely, neither recorded nor registered.
        if (receiver != null) {
            receivers.add(new WeakReference(receiver));
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(eventType.val));
        }
    }

    private static void unregisterCleared(BroadcastReceiver receiver) {
        if (receiver != null) {
            Iterator<WeakReference> iterator = receivers.iterator();
            while (iterator.hasNext()) {
                WeakReference receiverRef = iterator.next();
                if (receiverRef != null) {
                    BroadcastReceiver breceiver = (BroadcastReceiver) receiverRef.get();
                    // Removes both the receiver being unregistered and any entry the garbage
                    // collector has already cleared; iterator.remove keeps the loop valid while
                    // deleting.
                    if (breceiver == null || breceiver == receiver) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    public static void sendIntent(Context context, Intent intent) {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendBroadcast(Context context, EventType2 eventType) {
        // This action matches the IntentFilter built in register for the same event type, so only
        // receivers registered for that type get it.
        Intent intent = new Intent(eventType.val);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void unregister(Context context, BroadcastReceiver mReceiver) {
        unregisterCleared(mReceiver);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).unregisterReceiver(mReceiver);
    }
}
