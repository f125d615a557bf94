/*
 * Serves as a one-instance BinderHelper converter that turns a raw IBinder into a PaymentManager
 * through PaymentManager.Stub.asInterface, so the caller gets null, a local object or a Proxy
 * depending on the binder.
 */
package app.pay;

import android.os.IBinder;
import android.os.IInterface;

import app.sdk.BinderHelper;

final class InterfaceFactory implements BinderHelper.Converter {

    private static final InterfaceFactory INSTANCE = new InterfaceFactory();

    private InterfaceFactory() {

    }

    public static BinderHelper.Converter getInstance() {
        return INSTANCE;
    }


    @Override
    public IInterface asInterface(IBinder binder) {
        return PaymentManager.Stub.asInterface(binder);
    }
}
