/*
 * Defines the Binder interface of a remote payment manager and the client-side Proxy that marshals
 * its three calls. Stub.asInterface chooses the implementation: the local object when one is
 * registered in this process, otherwise a Proxy around the binder. Each Proxy method fills a
 * pooled Parcel with the descriptor token and arguments, transacts synchronously, rethrows any
 * remote exception through readException, reads the result, and recycles both parcels in finally.
 */
package app.pay;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.model.OrderSummaryFormatter;
import app.sdk.PaymentRequest;

import java.util.List;

public interface PaymentManager extends IInterface {
    List<RequestBuilder> getCards(Bundle option,
                                  PaymentRequest paymentRequest,
                                  TouchEventHandler request) throws RemoteException;

    int getCount(OrderSummaryFormatter info) throws RemoteException;

    void startPayment(PaymentRequest paymentRequest,
                      PaymentCallback callback,
                      ServiceUrls serviceUrls,
                      com.samsung.android.sdk.samsungpay.v2.service.b_2[] products,
                      com.samsung.android.sdk.samsungpay.v2.service.a_2 options) throws RemoteException;

    public abstract class Stub extends Binder implements PaymentManager {
        public static PaymentManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
            // queryLocalInterface is non-null only when an object in this process attached itself
            // under this descriptor; the instanceof check guards against a different type
            // registered under that string.
            if (iin != null && iin instanceof PaymentManager) {
                return (PaymentManager) iin;
            }
            return new Proxy(obj);
        }

        /**
         * Holds only the remote binder; every call transacts with flags 0, so the calling thread
         * blocks until the service replies.
         */
        private static class Proxy
        implements PaymentManager {
            private IBinder binder;

            Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }

            @Override
            public void startPayment(PaymentRequest paymentRequest, PaymentCallback callback, ServiceUrls serviceUrls,
                    com.samsung.android.sdk.samsungpay.v2.service.b_2[] products,
                    com.samsung.android.sdk.samsungpay.v2.service.a_2 options) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first, because the receiving side checks it before
                    // reading any argument.
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    // Writes flag 1 followed by the object's fields, or 0 alone for null, so the
                    // receiver knows whether to unparcel.
                    if (paymentRequest != null) {
                        data.writeInt(1);
                        paymentRequest.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    IBinder iBinder = null;
                    // The callback travels as a binder object so the receiver can call back
                    // through it; a null callback becomes a null binder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (serviceUrls != null) {
                        data.writeInt(1);
                        serviceUrls.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // writeTypedArray writes the length, or -1 for a null array, followed by each
                    // element behind its own presence flag.
                    data.writeTypedArray(products, 0);
                    if (options != null) {
                        iBinder = options.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    // Transaction code 8 here, 5 for getCards and 9 for getCount; these numbers
                    // must agree with the service's dispatch.
                    this.binder.transact(8, data, reply, 0);
                    reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<RequestBuilder> getCards(Bundle option, PaymentRequest paymentRequest, TouchEventHandler request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    if (option != null) {
                        data.writeInt(1);
                        option.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (paymentRequest != null) {
                        data.writeInt(1);
                        paymentRequest.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(request != null ? request.asBinder() : null);
                    this.binder.transact(5, data, reply, 0);
                    reply.readException();
                    // The list is read only after readException succeeds, with each element built
                    // by RequestBuilder.CREATOR; a null list written by the service comes back as
                    // null.
                    return reply.createTypedArrayList(RequestBuilder.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCount(OrderSummaryFormatter info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.binder.transact(9, data, reply, 0);
                    reply.readException();
                    // The count is the single int that follows the exception header in the reply.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
