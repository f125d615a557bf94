/*
 * Tracks whether the app as a whole is in the foreground, as one lifecycle callback registered by
 * getInstance. A resume marks the app foreground and notifies the listeners only on a
 * background-to-foreground change. A pause schedules a check 500 ms later that reports background
 * only if no activity resumed in the meantime, so moving between activities fires nothing. The
 * tracker also saves the AppSession basket and phone number into each activity's saved-state
 * bundle and restores them when an activity is recreated.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.parceler.Parcels;
import logging.Logger;
import app.store.AppSession;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Basic listener to be notified when the app enters or leaves the foreground
     */
    public interface ForegroundListener {
        void onBackground();

        void onForeground();
    }

    /**
     * How long after a pause the app must stay paused before onBackground fires.
     */
    public final long backgroundDelayMs = 500;

    /**
     * The first getInstance call creates and registers the instance. Later calls return it and
     * ignore their application argument.
     */
    private static ForegroundTracker instance;
    private boolean inForeground = false;
    private boolean paused = true;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the tracker, so
     * getInstance must first run on a thread with a Looper, such as the main thread.
     */
    private Handler handler = new Handler();
    private Runnable pendingBackgroundTask;
    /**
     * Copy-on-write, so the list can change while the listeners are being notified without
     * breaking the iteration.
     */
    private List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Held weakly so the tracker does not keep a finished activity alive. It is null when the
     * resumed activity is not an AppCompatActivity.
     */
    private WeakReference<AppCompatActivity> currentActivity;

    public static ForegroundTracker getInstance(Application application) {
        if (instance == null) {
            instance = new ForegroundTracker();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    private void updateCurrentActivity(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            currentActivity = new WeakReference<>((AppCompatActivity) activity);
        } else {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

        updateCurrentActivity(activity);

        paused = false;
        // Read before inForeground is set, so onForeground fires only on the first resume after a
        // background period.
        boolean wasBackground = !inForeground;
        inForeground = true;

        // For example, if activity A pauses at 0 ms and B resumes at 100 ms, the pending check is
        // cancelled and neither onBackground nor onForeground fires.
        if (pendingBackgroundTask != null) {
            handler.removeCallbacks(pendingBackgroundTask);
        }

        if (wasBackground) {
            for (ForegroundListener listener : listeners) {
                try {
                    // Each listener's exception is logged so that one failing listener does not
                    // stop the others.
                    listener.onForeground();
                } catch (Exception exc) {
                    Logger.error(exc);
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

        paused = true;

        // Keeps at most one pending check, so that repeated pauses restart the 500 ms window.
        if (pendingBackgroundTask != null) {
            handler.removeCallbacks(pendingBackgroundTask);
        }

        pendingBackgroundTask = new Runnable() {

            @Override
            public void run() {
                // Both flags are checked again when the task runs, because a resume may have
                // happened after it was posted.
                if (inForeground && paused) {
                    inForeground = false;
                    for (ForegroundListener listener : listeners) {
                        try {
                            listener.onBackground();
                        } catch (Exception exc) {
                            Logger.error(exc);
                        }
                    }
                }
            }
        };

        handler.postDelayed(pendingBackgroundTask, backgroundDelayMs);
    }

    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {

        // A null bundle means a fresh start with no saved state to restore.
        if (savedInstanceState == null) {
            return;
        }

        Basket basket = Parcels.unwrap(savedInstanceState.getParcelable("basket"));
        // The saved basket is applied only when AppSession.getInstance().getBasket() returns null, so an existing
        // value is not replaced.
        if (basket != null && AppSession.getInstance().getBasket() == null) {
            AppSession.getInstance().setBasket(basket);
            Logger.logMessage("Basket restored");
        }

        // The default "" makes a missing key fall through the isEmpty check.
        String phoneNumber = savedInstanceState.getString("phonenumber", "");
        if (!TextUtils.isEmpty(phoneNumber)) {
            try {
                AppSession.getInstance().setPhoneNumber(phoneNumber);
                Logger.logMessage("Phone number restored");
            } catch (Exception exc) {
                Logger.error(exc);
            }
        }
    }

    /**
     * Destroy, start and stop need no handling here; these empty methods only satisfy
     * ActivityLifecycleCallbacks.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        Basket basket = AppSession.getInstance().getBasket();

        if (basket != null) {
            outState.putParcelable("basket", Parcels.wrap(basket));
        }

        // Only the phone number read is guarded, so a failure there is logged and the basket
        // already put into outState is kept.
        try {
            String phoneNumber = AppSession.getInstance().getPhoneNumber();
            if (!TextUtils.isEmpty(phoneNumber)) {
                outState.putString("phonenumber", phoneNumber);
            }
        } catch (Exception exc) {
            Logger.error(exc);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
