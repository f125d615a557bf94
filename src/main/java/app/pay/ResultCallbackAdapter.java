/*
 * Wraps an IntentFactory.ResultHandler as an ApiClient result callback, passing each receiver,
 * result code and bundle with that handler to IntentFactory.access$3800.
 */
package app.pay;

import android.os.Bundle;

import app.sdk.ApiClient;
import app.sdk.ResultReceiver;

final class ResultCallbackAdapter implements ApiClient.ResultCallback {

    private final IntentFactory.ResultHandler owner;

    private ResultCallbackAdapter(IntentFactory.ResultHandler owner) {
        this.owner = owner;
    }

    public static ApiClient.ResultCallback create(IntentFactory.ResultHandler owner) {
        return new ResultCallbackAdapter(owner);
    }

    @Override
    public void onResult(ResultReceiver receiver, int resultCode, Bundle bundle) {
        IntentFactory.access$3800(owner, receiver, resultCode, bundle);
    }

}
