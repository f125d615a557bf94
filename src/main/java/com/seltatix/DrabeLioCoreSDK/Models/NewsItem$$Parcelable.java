/*
 * Writes a NewsItem into an Android Parcel and rebuilds it through its getters and setters, since
 * NewsItem keeps its fields private. writeToParcel and CREATOR each create a fresh
 * IdentityCollection for the static write and read. Each object is written as an int id then eight
 * fields, or as the id alone when the context has already seen it.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NewsItem$$Parcelable implements Parcelable, ParcelWrapper<NewsItem> {

    private NewsItem newsItem;


    public NewsItem getParcel() {
        return newsItem;
    }

    public static NewsItem read(Parcel in, IdentityCollection parcelContext) {
        int _id = in.readInt();
        // A known id returns the instance already built in this parcel; an id that is still only
        // reserved belongs to an object under construction, and reading throws.
        if(parcelContext.containsKey(_id)) {
            if(parcelContext.isReserved(_id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (NewsItem)parcelContext.get(_id);
        } else {
            int _id1 = parcelContext.reserve();
            NewsItem item = new NewsItem();
            parcelContext.put(_id1, item);
            // Fields must be read in exactly the order write emits them: created date, survey id,
            // kind, image URL, item id, message, read date, title.
            item.setCreatedAt((Date) in.readSerializable());
            item.setUserSurveyId(in.readString());
            item.setKind(in.readString());
            item.setImageUrl(in.readString());
            item.setNewsItemId(in.readInt());
            item.setMessage(in.readString());
            item.setReadAt((Date) in.readSerializable());
            item.setTitle(in.readString());
            parcelContext.put(_id, item);
            return item;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int i) {
        write(newsItem, out, i, new IdentityCollection());
    }

    public static void write(NewsItem dest, Parcel out, int i, IdentityCollection parcelContext) {
        // A result of -1 from getKey means this item is new to the context.
        int _id = parcelContext.getKey(dest);
        if(_id != -1) {
            out.writeInt(_id);
        } else {
            out.writeInt(parcelContext.put(dest));
            // Dates go through writeSerializable, so a null date is written as a null marker and
            // read back as null.
            out.writeSerializable(dest.getCreatedAt());
            out.writeString(dest.getUserSurveyId());
            out.writeString(dest.getKind());
            out.writeString(dest.getImageUrl());
            out.writeInt(dest.getNewsItemId());
            out.writeString(dest.getMessage());
            out.writeSerializable(dest.getReadAt());
            out.writeString(dest.getTitle());
        }
    }

    public static final Creator<NewsItem$$Parcelable> CREATOR = new Creator() {
        public NewsItem$$Parcelable createFromParcel(Parcel parcel) {
            return new NewsItem$$Parcelable(NewsItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NewsItem$$Parcelable[] newArray(int size) {
            return new NewsItem$$Parcelable[size];
        }
    };

    public NewsItem$$Parcelable(NewsItem n) {
        this.newsItem = n;
    }


}
