/*
 * Lets Android pass a RichMessage through a Parcel, using the same scheme as the other model
 * wrappers. Fields are written and read in one fixed order, with an IdentityCollection turning
 * repeated objects into a single integer key. Date fields go through Java serialization. Tags are
 * written as a counted run of strings. The call-to-action list and hero content hand off to their
 * own $$Parcelable helpers with the shared context.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RichMessage$$Parcelable implements Parcelable, ParcelWrapper<RichMessage> {

	/**
	 * The wrapped message, serialized by writeToParcel and returned by getParcel.
	 */
	private RichMessage richMessage$$0;

	public RichMessage$$Parcelable(RichMessage richMessage$$2) {
		richMessage$$0 = richMessage$$2;
	}

	public static final Parcelable.Creator<RichMessage$$Parcelable> CREATOR = new Parcelable.Creator<RichMessage$$Parcelable>() {

		public RichMessage$$Parcelable createFromParcel(Parcel parcel) {
			return new RichMessage$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public RichMessage$$Parcelable[] newArray(int i) {
			return new RichMessage$$Parcelable[i];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int i) {
		write(richMessage$$0, parcel, i, new IdentityCollection());
	}

	/**
	 * If getKey finds the message already written in this context, only its key is written.
	 * Otherwise put assigns a fresh key, which goes out first, followed by every field.
	 */
	public static void write(RichMessage richMessage, Parcel parcel, int i, IdentityCollection parcelContext) {
		int identity = parcelContext.getKey(richMessage);
		if (identity != -1) {
			parcel.writeInt(identity);
			return;
		}
		parcel.writeInt(parcelContext.put(richMessage));
		parcel.writeInt(richMessage.dismissable ? 1 : 0);
		parcel.writeString(richMessage.messageId);
		parcel.writeString(richMessage.title);
		parcel.writeString(richMessage.body);
		// Dates are written as Serializable values, so null is carried too, and read casts each
		// back to Date.
		parcel.writeSerializable(richMessage.readAt);
		if (richMessage.ctas == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(richMessage.ctas.size());
			for (RichMessageCta richMessageCta : richMessage.ctas) {
				RichMessageCta$$Parcelable.write(richMessageCta, parcel, i, parcelContext);
			}
		}
		// Tags are a count followed by that many strings; null is written as -1 and an empty list
		// as 0.
		if (richMessage.tags == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(richMessage.tags.size());
			for (String tag : richMessage.tags) {
				parcel.writeString(tag);
			}
		}
		parcel.writeSerializable(richMessage.launchTime);
		parcel.writeSerializable(richMessage.createdAt);
		RichMessageHeroContent$$Parcelable.write(richMessage.heroContent, parcel, i, parcelContext);
		parcel.writeSerializable(richMessage.deletedAt);
		parcel.writeSerializable(richMessage.takeDownTime);
		parcel.writeString(richMessage.subtitle);
		// rank is last here and must stay last in read as well.
		parcel.writeInt(richMessage.rank);
	}

	/**
	 * The leading int is the identity key. A finished key returns the cached message, and a
	 * reserved one means a loop back to a message still being built, which throws.
	 */
	public static RichMessage read(Parcel parcel, IdentityCollection parcelContext) {
		ArrayList list;
		int identity = parcel.readInt();
		if (parcelContext.containsKey(identity)) {
			if (!parcelContext.isReserved(identity)) {
				return (RichMessage) parcelContext.get(identity);
			}
			throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
		}
		int nextId = parcelContext.reserve();
		RichMessage richMessage = new RichMessage();
		// The empty message is registered under the reserved slot before its fields are read.
		parcelContext.put(nextId, richMessage);
		richMessage.dismissable = parcel.readInt() == 1;
		richMessage.messageId = parcel.readString();
		richMessage.title = parcel.readString();
		richMessage.body = parcel.readString();
		richMessage.readAt = (Date) parcel.readSerializable();
		int ctaCount = parcel.readInt();
		if (ctaCount < 0) {
			list = null;
		} else {
			list = new ArrayList(ctaCount);
			for (int i = 0; i < ctaCount; i++) {
				list.add(RichMessageCta$$Parcelable.read(parcel, parcelContext));
			}
		}
		richMessage.ctas = list;
		// A negative tag count restores null rather than an empty list.
		int tagCount = parcel.readInt();
		if (tagCount < 0) {
			list = null;
		} else {
			list = new ArrayList(tagCount);
			for (int i = 0; i < tagCount; i++) {
				list.add(parcel.readString());
			}
		}
		richMessage.tags = list;
		richMessage.launchTime = (Date) parcel.readSerializable();
		richMessage.createdAt = (Date) parcel.readSerializable();
		richMessage.heroContent = RichMessageHeroContent$$Parcelable.read(parcel, parcelContext);
		richMessage.deletedAt = (Date) parcel.readSerializable();
		richMessage.takeDownTime = (Date) parcel.readSerializable();
		richMessage.subtitle = parcel.readString();
		richMessage.rank = parcel.readInt();
		// Registering under the parcel's key lets later references that carry only that key
		// resolve to this instance.
		parcelContext.put(identity, richMessage);
		return richMessage;
	}

	public RichMessage getParcel() {
		return richMessage$$0;
	}
}
