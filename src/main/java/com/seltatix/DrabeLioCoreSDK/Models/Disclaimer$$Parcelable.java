package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;
import java.util.Map;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Disclaimer. A null images map is written as -1. read must take the fields in the order write puts them.
 */
public class Disclaimer$$Parcelable implements Parcelable, ParcelWrapper<Disclaimer> {

    private Disclaimer disclaimer;

    public Disclaimer$$Parcelable(Disclaimer disclaimer) {
        this.disclaimer = disclaimer;
    }

    @Override
    public Disclaimer getParcel() {
        return disclaimer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(disclaimer, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already written through identityMap is written as its id alone.
     */
    public static void write(Disclaimer disclaimer, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(disclaimer);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(disclaimer));
            parcel.writeString(disclaimer.code);
            parcel.writeString(disclaimer.disclaimer);
            if (disclaimer.images == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(disclaimer.images.size());
                for (Map.Entry<String, String> entry : disclaimer.images.entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }
            parcel.writeString(disclaimer.name);
        }
    }

    /**
     * A known id gives back the instance already read from this parcel.
     */
    public static Disclaimer read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            int reservedId = identityMap.reserve();
            Disclaimer disclaimer = new Disclaimer();
            identityMap.put(reservedId, disclaimer);
            disclaimer.code = parcel.readString();
            disclaimer.disclaimer = parcel.readString();
            int size3 = parcel.readInt();
            Map<String, String> value3 = null;
            if (size3 >= 0) {
                value3 = new HashMap<String, String>(size3);
                for (int index3 = 0; index3 < size3; index3++) {
                    value3.put(parcel.readString(), parcel.readString());
                }
            }
            disclaimer.images = value3;
            disclaimer.name = parcel.readString();
            identityMap.put(identity, disclaimer);
            return disclaimer;
        }
    }

    public static final Creator<Disclaimer$$Parcelable> CREATOR = new Creator<Disclaimer$$Parcelable>() {
        @Override
        public Disclaimer$$Parcelable createFromParcel(Parcel parcel) {
            return new Disclaimer$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Disclaimer$$Parcelable[] newArray(int size) {
            return new Disclaimer$$Parcelable[size];
        }
    };
}
