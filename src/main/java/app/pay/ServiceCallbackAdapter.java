/*
 * Serves as a connection callback that keeps an IntentFactory, a b_2 array and a d_2 from
 * creation. On connection it passes all three, plus the connected interface and client, to
 * IntentFactory.access$3700, and checked exceptions from that call propagate out of onConnected.
 */
package app.pay;

import android.content.pm.PackageManager;
import android.os.IInterface;
import android.os.RemoteException;

import app.sdk.ApiClient;

final class ServiceCallbackAdapter implements ApiClient.ConnectionCallback {

    private final IntentFactory service;
    /**
     * The array reference is stored as given rather than copied, so element changes the creator
     * makes before the connection arrives are what gets forwarded.
     */
    private final com.samsung.android.sdk.samsungpay.v2.service.b_2[] keys;
    private final com.samsung.android.sdk.samsungpay.v2.service.d_2 client;

    private ServiceCallbackAdapter(IntentFactory service, com.samsung.android.sdk.samsungpay.v2.service.b_2[] keys,
            com.samsung.android.sdk.samsungpay.v2.service.d_2 client) {
        this.service = service;
        this.keys = keys;
        this.client = client;
    }

    public static ApiClient.ConnectionCallback create(IntentFactory service,
            com.samsung.android.sdk.samsungpay.v2.service.b_2[] keys,
            com.samsung.android.sdk.samsungpay.v2.service.d_2 client) {
        return new ServiceCallbackAdapter(service, keys, client);
    }

    @Override
    public void onConnected(IInterface anInterface, ApiClient apiClient) throws PackageManager.NameNotFoundException, RemoteException {
        IntentFactory.access$3700(service, keys, client, anInterface, apiClient);
    }

}
