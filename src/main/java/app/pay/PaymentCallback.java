/*
 * Defines the Binder callback through which a remote payment service reports results, errors, card
 * data, events and status. The nested Stub is the receiving side: a subclass implements the nine
 * methods, and onTransact unpacks each incoming Parcel by transaction code into the matching call.
 * Parcelable arguments arrive behind an int flag where zero means null, and codes 1 to 9 check the
 * interface descriptor first and write a no-exception header after the method returns.
 */
package app.pay;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.model.OrderSummaryFormatter;

public interface PaymentCallback extends IInterface {
    void onBundleResult(Bundle result) throws RemoteException;

    void onCardInfo(ModifierRequiredException info) throws RemoteException;

    void onCardList(RequestBuilder cards) throws RemoteException;

    void onCardResult(ModifierRequiredException info,
                      String result) throws RemoteException;

    void onCardUpdate(RequestBuilder cards,
                      OrderSummaryFormatter info) throws RemoteException;

    void onError(int errorId,
                 String errorMessage) throws RemoteException;

    void onPaymentEvent(String eventName,
                        Bundle eventData,
                        ServiceUrls urls) throws RemoteException;

    void onRequestResult(String processId,
                         OrderSummaryFormatter info) throws RemoteException;

    void onStatus(int status,
                  Bundle userdata) throws RemoteException;

    public abstract class Stub extends Binder implements PaymentCallback {
        /**
         * attachInterface registers this object under the descriptor, so a queryLocalInterface
         * with that string in the same process returns it directly instead of a proxy.
         */
        public Stub() {
            this.attachInterface(this, "com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes map to methods independently of declaration order: 1 onBundleResult, 2
            // onError, 3 onCardInfo, 4 onCardList, 5 onCardResult, 6 onRequestResult, 7
            // onPaymentEvent, 8 onCardUpdate, 9 onStatus; a sender must use these same numbers.
            switch (code) {
                case 1598968902: {
                    // Only the descriptor string is returned here, without checking an incoming
                    // token or calling any method.
                    reply.writeString("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentCallback");
                    return true;
                }
                case 1: {
                    // enforceInterface reads the token the sender wrote with writeInterfaceToken
                    // and throws SecurityException on a mismatch, before any argument is read.
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentCallback");
                    // The leading int is a presence flag: 0 gives null, and any other value means
                    // a Bundle follows at the current parcel position.
                    Bundle result = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    this.onBundleResult(result);
                    // Written only after the method returns, so the sender's readException sees
                    // success once the handler has finished.
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentCallback");
                    // Java evaluates arguments left to right, so the id int is read before the
                    // message string, matching the parcel layout.
                    this.onError(data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentCallback");
                    ModifierRequiredException info = data.readInt() != 0 ? ModifierRequiredException.CREATOR.createFromParcel(data) : null;
                    this.onCardInfo(info);
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentCallback");
                    RequestBuilder cards = data.readInt() != 0 ? RequestBuilder.CREATOR.createFromParcel(data) : null;
                    this.onCardList(cards);
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentCallback");
                    ModifierRequiredException info = data.readInt() != 0 ? ModifierRequiredException.CREATOR.createFromParcel(data) : null;
                    // The flagged card info is read before the string because it comes first in
                    // the parcel.
                    this.onCardResult(info, data.readString());
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentCallback");
                    // Here the string comes first and the flagged OrderSummaryFormatter second,
                    // the reverse of the layout for code 5.
                    String processId = data.readString();
                    OrderSummaryFormatter info = data.readInt() != 0 ? OrderSummaryFormatter.CREATOR.createFromParcel(data) : null;
                    this.onRequestResult(processId, info);
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentCallback");
                    String eventName = data.readString();
                    Bundle eventData = null;
                    ServiceUrls urls = null;
                    // Each optional argument has its own flag; for example, flags 1 then 0 give a
                    // Bundle and a null urls.
                    if (data.readInt() != 0) {
                        eventData = Bundle.CREATOR.createFromParcel(data);
                    }
                    if (data.readInt() != 0) {
                        urls = ServiceUrls.CREATOR.createFromParcel(data);
                    }
                    this.onPaymentEvent(eventName, eventData, urls);
                    reply.writeNoException();
                    return true;
                }
                case 8: {
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentCallback");
                    RequestBuilder cards = null;
                    OrderSummaryFormatter info = null;
                    // Uses the same two-flag layout as code 7: the RequestBuilder first, then the
                    // OrderSummaryFormatter.
                    if (data.readInt() != 0) {
                        cards = RequestBuilder.CREATOR.createFromParcel(data);
                    }
                    if (data.readInt() != 0) {
                        info = OrderSummaryFormatter.CREATOR.createFromParcel(data);
                    }
                    this.onCardUpdate(cards, info);
                    reply.writeNoException();
                    return true;
                }
                case 9: {
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentCallback");
                    // The status int is read with no flag; only the Bundle after it carries a
                    // presence flag.
                    int status = data.readInt();
                    Bundle userdata = null;
                    if (data.readInt() != 0) {
                        userdata = Bundle.CREATOR.createFromParcel(data);
                    }
                    this.onStatus(status, userdata);
                    reply.writeNoException();
                    return true;
                }
            }
            // Any other code is left to Binder's default onTransact.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
