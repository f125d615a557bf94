/*
 * Moves a CreditCard through an Android Parcel, writing each of its 22 properties through getters
 * and restoring them through setters on a new instance. As in the other model wrappers, a per-call
 * IdentityCollection gives each object an int key, so a card seen twice in one parcel is written
 * once and read back as one instance. writeToParcel and CREATOR start a fresh context, and the
 * static write and read accept one from an enclosing serializer.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class CreditCard$$Parcelable
    implements Parcelable, ParcelWrapper<CreditCard>
{

    private CreditCard creditCard;

    public static final Creator<CreditCard$$Parcelable> CREATOR = new Creator<CreditCard$$Parcelable>() {


        @Override
        public CreditCard$$Parcelable createFromParcel(Parcel parcel) {
            return new CreditCard$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CreditCard$$Parcelable[] newArray(int size) {
            return new CreditCard$$Parcelable[size] ;
        }

    }
    ;

    public CreditCard$$Parcelable(CreditCard creditCard) {
        super();
        this.creditCard = creditCard;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(creditCard, parcel, flags, new IdentityCollection());
    }

    /**
     * The sequence of writes is the wire format: it does not follow field declaration order, so
     * read mirrors it call by call, and inserting a value in one method but not the other shifts
     * every later read.
     */
    public static void write(CreditCard creditCard, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context .getKey(creditCard);
        if (identity != (-1)) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(context .put(creditCard));
            parcel .writeString(creditCard .getZip());
            parcel .writeString(creditCard .getLastName());
            parcel .writeString(creditCard .getCvv());
            parcel .writeDouble(creditCard .getAmount());
            parcel .writeInt(creditCard .getExpirymonth());
            parcel .writeString(creditCard .getAddress2());
            parcel .writeString(creditCard .getCity());
            parcel .writeString(creditCard .getAddress1());
            parcel .writeString(creditCard .getCardType());
            parcel .writeString(creditCard .getDescription());
            parcel .writeString(creditCard .getCardSuffix());
            parcel .writeString(creditCard .getToken());
            parcel .writeLong(creditCard .getAccountId());
            parcel .writeString(creditCard .getFirstName());
            // The three flags saveOnFile, isDefault and isSelected are written as 1 or 0 ints,
            // back to back between firstName and expiryyear.
            if (creditCard .getSaveOnFile()) {
                parcel .writeInt(1);
            } else {
                parcel .writeInt(0);
            }
            if (creditCard .isDefault()) {
                parcel .writeInt(1);
            } else {
                parcel .writeInt(0);
            }
            if (creditCard .isSelected()) {
                parcel .writeInt(1);
            } else {
                parcel .writeInt(0);
            }
            parcel .writeInt(creditCard .getExpiryyear());
            parcel .writeDouble(creditCard .getTip());
            parcel .writeString(creditCard .getExpiration());
            parcel .writeString(creditCard .getState());
            parcel .writeString(creditCard .getCardnumber());
        }
    }

    /**
     * Mirrors write: a known key returns the earlier card, an unknown one creates a card with the
     * default constructor and feeds every value to a setter in the written order.
     */
    public static CreditCard read(Parcel parcel, IdentityCollection context) {
        boolean selected;
        boolean isDefault;
        boolean saveOnFile;
        int identity = parcel .readInt();
        if (context .containsKey(identity)) {
            if (context .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((CreditCard) context .get(identity));
            }
        } else {
            // The card is parked under a reserved key while its fields are read; meeting a
            // still-reserved key means a card is needed before it is finished, and the check above
            // throws.
            int reservedId = context .reserve();
            CreditCard creditCard = new CreditCard();
            context .put(reservedId, creditCard);
            creditCard.setZip(parcel .readString());
            creditCard.setLastName(parcel .readString());
            creditCard.setCvv(parcel .readString());
            creditCard.setAmount(parcel .readDouble());
            creditCard.setExpirymonth(parcel .readInt());
            creditCard.setAddress2(parcel .readString());
            creditCard.setCity(parcel .readString());
            creditCard.setAddress1(parcel .readString());
            creditCard.setCardType(parcel .readString());
            // A single String argument selects the one-argument setDescription, not the format
            // variant, so the text is stored as read without formatting.
            creditCard.setDescription(parcel .readString());
            creditCard.setCardSuffix(parcel .readString());
            creditCard.setToken(parcel .readString());
            creditCard.setAccountId(parcel .readLong());
            creditCard.setFirstName(parcel .readString());
            saveOnFile = false;
            // Only the int 1 yields true; 0 or any other value leaves the flag false.
            if (parcel .readInt()==1) {
                saveOnFile = true;
            }
            creditCard.setSaveOnFile(saveOnFile);
            isDefault = false;
            if (parcel .readInt()==1) {
                isDefault = true;
            }
            creditCard.setDefault(isDefault);
            selected = false;
            if (parcel .readInt()==1) {
                selected = true;
            }
            creditCard.setSelected(selected);
            creditCard.setExpiryyear(parcel .readInt());
            creditCard.setTip(parcel .readDouble());
            creditCard.setExpiration(parcel .readString());
            creditCard.setState(parcel .readString());
            creditCard.setCardnumber(parcel .readString());
            // Registering under the parcel key lets later references to this card in the same
            // context return this instance.
            context .put(identity, creditCard);
            return creditCard;
        }
    }

    @Override
    public CreditCard getParcel() {
        return creditCard;
    }

}
