/*
 * Serves as one shared ApiClient result callback that sends each receiver, error code and bundle
 * straight to IntentFactory.access$4300, with no handler object attached.
 */
package app.pay;

import android.os.Bundle;

import app.sdk.ApiClient;
import app.sdk.ResultReceiver;

final class EventCallbackAdapter implements ApiClient.ResultCallback {

    /**
     * A single eager instance is enough because the class has no fields.
     */
    private static final EventCallbackAdapter INSTANCE = new EventCallbackAdapter();

    public static ApiClient.ResultCallback getInstance() {
        return INSTANCE;
    }

    private EventCallbackAdapter() {
    }

    @Override
    public void onResult(ResultReceiver receiver, int errorCode, Bundle bundle) {
        IntentFactory.access$4300(receiver, errorCode, bundle);
    }

}
