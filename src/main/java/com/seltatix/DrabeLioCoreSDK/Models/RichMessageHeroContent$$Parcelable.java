/*
 * Carries a RichMessageHeroContent across an Android Parcel as a Parcelable wrapper. Each
 * top-level write or read uses its own IdentityCollection, which maps instances to integer ids so
 * that a repeat of the same object is sent once and then referred to by id. The content itself is
 * four strings whose order on the write side must equal the order on the read side. getParcel
 * returns the wrapped instance after unparcelling.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class RichMessageHeroContent$$Parcelable
    implements Parcelable, ParcelWrapper<RichMessageHeroContent>
{

    public final static Parcelable.Creator<RichMessageHeroContent$$Parcelable> CREATOR = new Parcelable.Creator<RichMessageHeroContent$$Parcelable>() {


        @Override
        public RichMessageHeroContent$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh table per parcel keeps ids from one parcel out of another.
            return new RichMessageHeroContent$$Parcelable(RichMessageHeroContent$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RichMessageHeroContent$$Parcelable[] newArray(int size) {
            return new RichMessageHeroContent$$Parcelable[size] ;
        }

    }
    ;
    /**
     * The wrapped instance; null is not checked here.
     */
    private RichMessageHeroContent richMessageHeroContent;

    public RichMessageHeroContent$$Parcelable(RichMessageHeroContent richMessageHeroContent) {
        this.richMessageHeroContent = richMessageHeroContent;
    }

    public static RichMessageHeroContent read(Parcel parcel, IdentityCollection _context) {
        int id = parcel.readInt();
        int reservedId;
        if (_context.containsKey(id) == false) {
            // placeholder id so that a loop back to this instance is detected
            reservedId = _context.reserve();
        } else {
            if (_context.isReserved(id)) {
                // Reaching a reserved id means a reference back to an object whose read has not
                // finished.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Seen before in this parcel: return the same instance rather than a copy.
            return (RichMessageHeroContent)_context.get(id);
        }
        RichMessageHeroContent content = new RichMessageHeroContent();
        // The object is entered under its placeholder before the strings are read.
        _context.put(reservedId, content);
        // Same order as write: altText, type, url, initialFrame; a change on one side only
        // misaligns every following string.
        content.altText = parcel.readString();
        content.type = parcel.readString();
        content.url = parcel.readString();
        content.initialFrame = parcel.readString();
        // Registers the finished object under the id read from the parcel, so later references to
        // that id return it.
        _context.put(id, content);
        return content;
    }

    public static void write(RichMessageHeroContent content, Parcel parcel, int flags, IdentityCollection _context) {
        // A result of -1 marks a content object not yet in this table.
        int id = _context.getKey(content);
        if (id != -1) {
            // already written: only the reference id goes into the parcel
            parcel.writeInt(id);
        } else {
            // The id is written before the strings so read knows which slot to fill.
            parcel.writeInt(_context.put(content));
            parcel.writeString(content.altText);
            parcel.writeString(content.type);
            parcel.writeString(content.url);
            parcel.writeString(content.initialFrame);
        }
    }

    @Override
    public RichMessageHeroContent getParcel() {
        return richMessageHeroContent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Starts a new identity table, so ids restart for each top-level write.
        RichMessageHeroContent$$Parcelable.write(richMessageHeroContent, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
