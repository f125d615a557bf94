/*
 * Writes a BillingScheme to an Android Parcel and reads it back, including its nested
 * BillingAccount and BillingSetting arrays, which are handed to those types' own static write and
 * read. One IdentityCollection is threaded through the scheme and all its children, so an object
 * reachable twice within one parcel is written in full once and later appears only as its int key.
 * writeToParcel and CREATOR create that context; the static methods let an outer serializer supply
 * its own. write and read must keep one shared order of values.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class BillingScheme$$Parcelable
    implements Parcelable, ParcelWrapper<BillingScheme>
{

    private BillingScheme billingScheme;

    public static final Creator<BillingScheme$$Parcelable> CREATOR = new Creator<BillingScheme$$Parcelable>() {


        @Override
        public BillingScheme$$Parcelable createFromParcel(Parcel parcel) {
            return new BillingScheme$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BillingScheme$$Parcelable[] newArray(int size) {
            return new BillingScheme$$Parcelable[size] ;
        }

    }
    ;

    public BillingScheme$$Parcelable(BillingScheme billingScheme) {
        super();
        this.billingScheme = billingScheme;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(billingScheme, parcel, flags, new IdentityCollection());
    }

    /**
     * The same context is passed to the account and setting writers below, so an account or
     * setting object that appears in several places within one parcel is written in full only
     * once.
     */
    public static void write(BillingScheme billingScheme, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context .getKey(billingScheme);
        if (identity != (-1)) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(context .put(billingScheme));
            parcel .writeLong(billingScheme.billingSchemeId);
            parcel .writeString(billingScheme.name);
            // Booleans travel as ints, 1 for true and 0 for false; read treats any value other
            // than 1 as false.
            if (billingScheme.supportsfulladdressverification) {
                parcel .writeInt(1);
            } else {
                parcel .writeInt(0);
            }
            if (billingScheme.supportsSaveOnFile) {
                parcel .writeInt(1);
            } else {
                parcel .writeInt(0);
            }
            // A null array is written as count -1 and nothing else, while an empty array is count
            // 0 with no elements, so read can tell them apart and restore null or a zero-length
            // array.
            if (billingScheme.accounts == null) {
                parcel .writeInt((-1));
            } else {
                parcel .writeInt(billingScheme.accounts.length);
                for (com.seltatix.DrabeLioCoreSDK.Models.BillingAccount billingAccount : billingScheme.accounts) {
                    com.seltatix.DrabeLioCoreSDK.Models.BillingAccount$$Parcelable.write(billingAccount, parcel, flags, context);
                }
            }
            if (billingScheme.supportsTokens) {
                parcel .writeInt(1);
            } else {
                parcel .writeInt(0);
            }
            parcel .writeString(billingScheme.type);
            if (billingScheme.billingSetting == null) {
                parcel .writeInt((-1));
            } else {
                parcel .writeInt(billingScheme.billingSetting.length);
                for (com.seltatix.DrabeLioCoreSDK.Models.BillingSetting setting : billingScheme.billingSetting) {
                    com.seltatix.DrabeLioCoreSDK.Models.BillingSetting$$Parcelable.write(setting, parcel, flags, context);
                }
            }
            if (billingScheme.supportsOloPay) {
                parcel .writeInt(1);
            } else {
                parcel .writeInt(0);
            }
        }
    }

    /**
     * Rebuilds a scheme from the exact sequence write produces: id, name, two flags, accounts,
     * tokens flag, type, settings, then the last flag. Each local is assigned before it is copied
     * into the object.
     */
    public static BillingScheme read(Parcel parcel, IdentityCollection context) {
        int oloPayFlag;
        boolean tokens;
        com.seltatix.DrabeLioCoreSDK.Models.BillingSetting[] settings;
        com.seltatix.DrabeLioCoreSDK.Models.BillingAccount[] accounts;
        boolean saveOnFile;
        boolean fullAddressVerification;
        int identity = parcel .readInt();
        if (context .containsKey(identity)) {
            if (context .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((BillingScheme) context .get(identity));
            }
        } else {
            int reservedId = context .reserve();
            BillingScheme billingScheme = new BillingScheme();
            context .put(reservedId, billingScheme);
            billingScheme.billingSchemeId = parcel .readLong();
            billingScheme.name = parcel .readString();
            fullAddressVerification = false;
            if (parcel .readInt()==1) {
                fullAddressVerification = true;
            }
            billingScheme.supportsfulladdressverification = fullAddressVerification;
            saveOnFile = false;
            if (parcel .readInt()==1) {
                saveOnFile = true;
            }
            billingScheme.supportsSaveOnFile = saveOnFile;
            // A negative count restores null; otherwise each element is read in turn with the
            // shared context, so an account that was written as a back-reference resolves to the
            // instance already built.
            int accountCount = parcel .readInt();
            if (accountCount < 0) {
                accounts = null;
            } else {
                accounts = new com.seltatix.DrabeLioCoreSDK.Models.BillingAccount[ accountCount ];
                for ( int i = 0 ; i < accountCount ; i ++ ) {
                    accounts [ i ] = com.seltatix.DrabeLioCoreSDK.Models.BillingAccount$$Parcelable.read(parcel, context);
                }
            }
            billingScheme.accounts = accounts;
            tokens = false;
            if (parcel .readInt()==1) {
                tokens = true;
            }
            billingScheme.supportsTokens = tokens;
            billingScheme.type = parcel .readString();
            int settingCount = parcel .readInt();
            if (settingCount < 0) {
                settings = null;
            } else {
                settings = new com.seltatix.DrabeLioCoreSDK.Models.BillingSetting[ settingCount ];
                for ( int i = 0 ; i < settingCount ; i ++ ) {
                    settings [ i ] = com.seltatix.DrabeLioCoreSDK.Models.BillingSetting$$Parcelable.read(parcel, context);
                }
            }
            billingScheme.billingSetting = settings;
            // The last flag is decoded by direct comparison rather than the if-block used for the
            // other flags; both give true only for 1.
            oloPayFlag = parcel .readInt();
            boolean supportsOloPay = (oloPayFlag == 1);
            billingScheme.supportsOloPay = supportsOloPay;
            // Registering under the parcel key makes later references to this scheme within the
            // same context return this instance.
            context .put(identity, billingScheme);
            return billingScheme;
        }
    }

    @Override
    public BillingScheme getParcel() {
        return billingScheme;
    }

}
