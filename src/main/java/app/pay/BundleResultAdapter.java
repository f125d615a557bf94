/*
 * Wraps an IntentFactory.BundleResultHandler as an ApiClient result callback, passing each
 * receiver, result code and bundle, unchanged, with that handler to IntentFactory.access$3400.
 */
package app.pay;

import android.os.Bundle;

import app.sdk.ApiClient;
import app.sdk.ResultReceiver;

final class BundleResultAdapter implements ApiClient.ResultCallback {

    private final IntentFactory.BundleResultHandler owner;

    private BundleResultAdapter(IntentFactory.BundleResultHandler owner) {
        this.owner = owner;
    }

    /**
     * A new adapter is built on each call, so every handler gets its own callback object.
     */
    public static ApiClient.ResultCallback create(IntentFactory.BundleResultHandler owner) {
        return new BundleResultAdapter(owner);
    }

    @Override
    public void onResult(ResultReceiver receiver, int resultCode, Bundle bundle) {
        IntentFactory.access$3400(owner, receiver, resultCode, bundle);
    }

}
