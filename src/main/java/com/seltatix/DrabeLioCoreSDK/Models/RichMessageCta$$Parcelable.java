/*
 * Moves a RichMessageCta through an Android Parcel by wrapping it in a Parcelable. writeToParcel
 * and the CREATOR each start a fresh IdentityCollection and pass it to the static write or read.
 * Those methods give every instance an integer id, and an instance already in the table is sent
 * again as just its id, so a shared reference comes back as one object. The four strings are
 * written and read in one fixed order, and nothing else ties the two sides together.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class RichMessageCta$$Parcelable
    implements Parcelable, ParcelWrapper<RichMessageCta>
{

    public final static Parcelable.Creator<RichMessageCta$$Parcelable> CREATOR = new Parcelable.Creator<RichMessageCta$$Parcelable>() {


        @Override
        public RichMessageCta$$Parcelable createFromParcel(Parcel parcel) {
            // Reading starts with a new identity table, matching the fresh table writeToParcel
            // uses, so ids only mean something within a single parcel.
            return new RichMessageCta$$Parcelable(RichMessageCta$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RichMessageCta$$Parcelable[] newArray(int size) {
            return new RichMessageCta$$Parcelable[size] ;
        }

    }
    ;
    private RichMessageCta richMessageCta;

    public RichMessageCta$$Parcelable(RichMessageCta richMessageCta) {
        this.richMessageCta = richMessageCta;
    }

    public static RichMessageCta read(Parcel parcel, IdentityCollection _context) {
        int id = parcel.readInt();
        int reservedId;
        if (_context.containsKey(id) == false) {
            // placeholder id so that a loop back to this instance is detected
            reservedId = _context.reserve();
        } else {
            if (_context.isReserved(id)) {
                // A reserved id belongs to an instance still being built, so there is no finished
                // object to hand back.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RichMessageCta)_context.get(id);
        }
        RichMessageCta cta = new RichMessageCta();
        // Registered under the placeholder before any field is read.
        _context.put(reservedId, cta);
        // The order must match write exactly (ctaType, link, label, type); swapping one side puts
        // every later string into the wrong field.
        cta.ctaType = parcel.readString();
        cta.link = parcel.readString();
        cta.label = parcel.readString();
        cta.type = parcel.readString();
        _context.put(id, cta);
        return cta;
    }

    public static void write(RichMessageCta cta, Parcel parcel, int flags, IdentityCollection _context) {
        // -1 means this instance has not been written into this table yet.
        int id = _context.getKey(cta);
        if (id != -1) {
            // already written: only the reference id goes into the parcel
            parcel.writeInt(id);
        } else {
            // put assigns the new id, which goes in ahead of the fields so read can register the
            // object under it.
            parcel.writeInt(_context.put(cta));
            parcel.writeString(cta.ctaType);
            parcel.writeString(cta.link);
            parcel.writeString(cta.label);
            parcel.writeString(cta.type);
        }
    }

    @Override
    public RichMessageCta getParcel() {
        return richMessageCta;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        RichMessageCta$$Parcelable.write(richMessageCta, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are set.
        return 0;
    }

}
