/*
 * Serves as an ApiClient connection callback that keeps an OrderSummaryFormatter from creation
 * and, on connection, hands it with the connected interface and client to
 * IntentFactory.access$3900; checked exceptions from that call propagate out of onConnected.
 */
package app.pay;

import android.content.pm.PackageManager;
import android.os.IInterface;
import android.os.RemoteException;

import app.model.OrderSummaryFormatter;
import app.sdk.ApiClient;

final class ManagerCallbackAdapter implements ApiClient.ConnectionCallback {

    private final OrderSummaryFormatter callback;

    private ManagerCallbackAdapter(OrderSummaryFormatter callback) {
        this.callback = callback;
    }

    public static ApiClient.ConnectionCallback create(OrderSummaryFormatter callback) {
        return new ManagerCallbackAdapter(callback);
    }

    @Override
    public void onConnected(IInterface anInterface, ApiClient apiClient) throws PackageManager.NameNotFoundException, RemoteException {
        IntentFactory.access$3900(callback, anInterface, apiClient);
    }

}
