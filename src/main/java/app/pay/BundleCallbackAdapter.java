/*
 * Adapts an ApiClient connection callback to IntentFactory. It keeps an IntentFactory and a
 * BundleHandler from creation, and once the client connects it passes both, with the connected
 * interface and client, to IntentFactory.access$3300.
 */
package app.pay;

import android.content.pm.PackageManager;
import android.os.IInterface;
import android.os.RemoteException;

import app.sdk.ApiClient;

final class BundleCallbackAdapter implements ApiClient.ConnectionCallback {

    private final IntentFactory owner;
    private final IntentFactory.BundleHandler target;

    private BundleCallbackAdapter(IntentFactory owner, IntentFactory.BundleHandler target) {
        this.owner = owner;
        this.target = target;
    }

    public static ApiClient.ConnectionCallback create(IntentFactory owner, IntentFactory.BundleHandler target) {
        return new BundleCallbackAdapter(owner, target);
    }

    @Override
    public void onConnected(IInterface anInterface, ApiClient apiClient) throws PackageManager.NameNotFoundException, RemoteException {
        // A NameNotFoundException or RemoteException thrown by the forwarded call passes straight
        // out to whoever invoked onConnected.
        IntentFactory.access$3300(owner, target, anInterface, apiClient);
    }

}
