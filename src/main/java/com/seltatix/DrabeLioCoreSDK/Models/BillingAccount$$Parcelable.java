/*
 * Flattens a BillingAccount into an Android Parcel and rebuilds it, wrapped so the platform can
 * pass it between components. writeToParcel and CREATOR each start a new IdentityCollection, while
 * the static write and read take one from the caller so an enclosing object's serializer can share
 * it. Each account is preceded by an int key, and a key already seen stands for an earlier object
 * instead of its fields.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class BillingAccount$$Parcelable
    implements Parcelable, ParcelWrapper<BillingAccount>
{

    private BillingAccount billingAccount;

    public static final Creator<BillingAccount$$Parcelable> CREATOR = new Creator<BillingAccount$$Parcelable>() {


        @Override
        public BillingAccount$$Parcelable createFromParcel(Parcel parcel) {
            return new BillingAccount$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BillingAccount$$Parcelable[] newArray(int size) {
            return new BillingAccount$$Parcelable[size] ;
        }

    }
    ;

    public BillingAccount$$Parcelable(BillingAccount billingAccount) {
        super();
        this.billingAccount = billingAccount;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(billingAccount, parcel, flags, new IdentityCollection());
    }

    /**
     * The key comes first: if this account was already written through the same context, only its
     * key is emitted, so a repeated reference costs one int and reads back as the same object.
     */
    public static void write(BillingAccount billingAccount, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context .getKey(billingAccount);
        if (identity != (-1)) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(context .put(billingAccount));
            // Field order here is the wire format; read consumes the same seven values in the same
            // order, so adding or reordering a field means changing both methods.
            parcel .writeLong(billingAccount.accountId);
            parcel .writeDouble(billingAccount.balance);
            parcel .writeString(billingAccount.accountType);
            parcel .writeString(billingAccount.cardType);
            parcel .writeString(billingAccount.description);
            parcel .writeString(billingAccount.expiration);
            parcel .writeString(billingAccount.cardSuffix);
        }
    }

    public static BillingAccount read(Parcel parcel, IdentityCollection context) {
        int identity = parcel .readInt();
        if (context .containsKey(identity)) {
            if (context .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((BillingAccount) context .get(identity));
            }
        } else {
            // The new object is stored under a reserved key before its fields are read; a key
            // still reserved when looked up means the object was referenced while incomplete,
            // which the branch above rejects.
            int reservedId = context .reserve();
            BillingAccount billingAccount = new BillingAccount();
            context .put(reservedId, billingAccount);
            billingAccount.accountId = parcel .readLong();
            billingAccount.balance = parcel .readDouble();
            billingAccount.accountType = parcel .readString();
            billingAccount.cardType = parcel .readString();
            billingAccount.description = parcel .readString();
            billingAccount.expiration = parcel .readString();
            billingAccount.cardSuffix = parcel .readString();
            // Registering under the key read from the parcel lets later back-references to this
            // account return this instance.
            context .put(identity, billingAccount);
            return billingAccount;
        }
    }

    @Override
    public BillingAccount getParcel() {
        return billingAccount;
    }

}
