/*
 * Lets Android pass a RecentOrder through a Parcel. It writes the order's fields in one fixed
 * order and reads them back in that same order. write and read each carry an org.parceler
 * IdentityCollection. An object already handled in the current parcel is written as its integer
 * key alone, so shared references come back as one instance. Nested models and lists hand off to
 * their own $$Parcelable write/read with the same context. That is why read must consume exactly
 * the sequence write produced.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecentOrder$$Parcelable implements Parcelable, ParcelWrapper<RecentOrder> {

	/**
	 * The wrapped order: writeToParcel serializes it and getParcel returns it unchanged.
	 */
	private RecentOrder recentOrder$$0;

	public RecentOrder$$Parcelable(RecentOrder recentOrder$$2) {
		recentOrder$$0 = recentOrder$$2;
	}

	/**
	 * Each createFromParcel starts a fresh IdentityCollection, so identity keys only have meaning
	 * within one top-level parcel.
	 */
	public static final Parcelable.Creator<RecentOrder$$Parcelable> CREATOR = new Parcelable.Creator<RecentOrder$$Parcelable>() {

		public RecentOrder$$Parcelable createFromParcel(Parcel parcel) {
			return new RecentOrder$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public RecentOrder$$Parcelable[] newArray(int i) {
			return new RecentOrder$$Parcelable[i];
		}
	};

	public int describeContents() {
		return 0;
	}

	/**
	 * A new IdentityCollection per call means identity sharing covers this order and everything
	 * nested under it, not other parcels.
	 */
	public void writeToParcel(Parcel parcel, int i) {
		write(recentOrder$$0, parcel, i, new IdentityCollection());
	}

	/**
	 * getKey returns -1 for an object not yet written in this context. Any other value means the
	 * order was already written, so only its key goes out and the fields are skipped. For a new
	 * object, put assigns the key, which is written first so read can register the instance under
	 * it.
	 */
	public static void write(RecentOrder recentOrder, Parcel parcel, int i, IdentityCollection parcelContext) {
		int identity = parcelContext.getKey(recentOrder);
		if (identity != -1) {
			parcel.writeInt(identity);
			return;
		}
		parcel.writeInt(parcelContext.put(recentOrder));
		parcel.writeDouble(recentOrder.totalFees);
		// A null list is encoded as count -1 and an empty list as 0, which lets read tell the two
		// apart. Two donations give the count 2 followed by two donation records.
		if (recentOrder.donations == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(recentOrder.donations.size());
			for (OrderDonation orderDonation : recentOrder.donations) {
				OrderDonation$$Parcelable.write(orderDonation, parcel, i, parcelContext);
			}
		}
		// The field order from here down must match read exactly; moving or adding a field means
		// making the same change in read.
		parcel.writeString(recentOrder.orderId);
		if (recentOrder.customFields == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(recentOrder.customFields.size());
			for (BasketCustomField basketCustomField : recentOrder.customFields) {
				BasketCustomField$$Parcelable.write(basketCustomField, parcel, i, parcelContext);
			}
		}
		parcel.writeDouble(recentOrder.taxes);
		parcel.writeDouble(recentOrder.discount);
		parcel.writeLong(recentOrder.vendorId);
		parcel.writeDouble(recentOrder.customerHandOffCharge);
		parcel.writeDouble(recentOrder.total);
		parcel.writeString(recentOrder.readyTime);
		// Booleans travel as int 1 or 0.
		parcel.writeInt(recentOrder.isEditable ? 1 : 0);
		parcel.writeString(recentOrder.deliveryMode);
		// Nested objects share parcelContext, so one instance referenced from several places is
		// written once.
		ParcelDeliveryAddress$$Parcelable.write(recentOrder.deliveryAddress, parcel, i, parcelContext);
		parcel.writeDouble(recentOrder.tip);
		parcel.writeString(recentOrder.timePlaced);
		parcel.writeString(recentOrder.arrivalStatus);
		parcel.writeString(recentOrder.oloId);
		parcel.writeString(recentOrder.vendorReference);
		parcel.writeInt(recentOrder.isRewardsApplied ? 1 : 0);
		if (recentOrder.orderProducts == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(recentOrder.orderProducts.size());
			for (OrderProduct orderProduct : recentOrder.orderProducts) {
				OrderProduct$$Parcelable.write(orderProduct, parcel, i, parcelContext);
			}
		}
		if (recentOrder.orderDiscounts == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(recentOrder.orderDiscounts.size());
			for (Discount discount : recentOrder.orderDiscounts) {
				Discount$$Parcelable.write(discount, parcel, i, parcelContext);
			}
		}
		Store$$Parcelable.write(recentOrder.store, parcel, i, parcelContext);
		parcel.writeString(recentOrder.vendorName);
		if (recentOrder.unavailableProducts == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(recentOrder.unavailableProducts.size());
			for (OrderProduct unavailableProduct : recentOrder.unavailableProducts) {
				OrderProduct$$Parcelable.write(unavailableProduct, parcel, i, parcelContext);
			}
		}
		parcel.writeDouble(recentOrder.totalDonations);
		parcel.writeString(recentOrder.orderRef);
		parcel.writeDouble(recentOrder.subtotal);
		if (recentOrder.orderFees == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(recentOrder.orderFees.size());
			for (OrderFee orderFee : recentOrder.orderFees) {
				OrderFee$$Parcelable.write(orderFee, parcel, i, parcelContext);
			}
		}
		parcel.writeString(recentOrder.timeMode);
		parcel.writeString(recentOrder.status);
	}

	/**
	 * The first int is the identity key. A known, finished key returns the cached instance. A key
	 * still marked reserved means this object is being built further up the same call chain, so
	 * reading it again would loop and an exception is thrown instead.
	 */
	public static RecentOrder read(Parcel parcel, IdentityCollection parcelContext) {
		ArrayList donationList;
		int identity = parcel.readInt();
		if (parcelContext.containsKey(identity)) {
			if (!parcelContext.isReserved(identity)) {
				return (RecentOrder) parcelContext.get(identity);
			}
			throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
		}
		int nextId = parcelContext.reserve();
		RecentOrder recentOrder = new RecentOrder();
		// The empty instance is registered under the reserved slot before any field is read, so
		// nested records are read while it already has a context entry.
		parcelContext.put(nextId, recentOrder);
		recentOrder.totalFees = parcel.readDouble();
		int donationCount = parcel.readInt();
		ArrayList list = null;
		// A negative count restores a null list, matching the -1 write puts out for null; a count
		// of 0 yields an empty list.
		if (donationCount < 0) {
			donationList = null;
		} else {
			donationList = new ArrayList(donationCount);
			for (int i = 0; i < donationCount; i++) {
				donationList.add(OrderDonation$$Parcelable.read(parcel, parcelContext));
			}
		}
		recentOrder.donations = donationList;
		recentOrder.orderId = parcel.readString();
		int customFieldCount = parcel.readInt();
		if (customFieldCount < 0) {
			list = null;
		} else {
			list = new ArrayList(customFieldCount);
			for (int i = 0; i < customFieldCount; i++) {
				list.add(BasketCustomField$$Parcelable.read(parcel, parcelContext));
			}
		}
		recentOrder.customFields = list;
		recentOrder.taxes = parcel.readDouble();
		recentOrder.discount = parcel.readDouble();
		recentOrder.vendorId = parcel.readLong();
		recentOrder.customerHandOffCharge = parcel.readDouble();
		recentOrder.total = parcel.readDouble();
		recentOrder.readyTime = parcel.readString();
		// Any int other than 1 reads as false.
		recentOrder.isEditable = parcel.readInt() == 1;
		recentOrder.deliveryMode = parcel.readString();
		recentOrder.deliveryAddress = ParcelDeliveryAddress$$Parcelable.read(parcel, parcelContext);
		recentOrder.tip = parcel.readDouble();
		recentOrder.timePlaced = parcel.readString();
		recentOrder.arrivalStatus = parcel.readString();
		recentOrder.oloId = parcel.readString();
		recentOrder.vendorReference = parcel.readString();
		recentOrder.isRewardsApplied = parcel.readInt() == 1;
		int productCount = parcel.readInt();
		if (productCount < 0) {
			list = null;
		} else {
			list = new ArrayList(productCount);
			for (int i = 0; i < productCount; i++) {
				list.add(OrderProduct$$Parcelable.read(parcel, parcelContext));
			}
		}
		recentOrder.orderProducts = list;
		int discountCount = parcel.readInt();
		if (discountCount < 0) {
			list = null;
		} else {
			list = new ArrayList(discountCount);
			for (int i = 0; i < discountCount; i++) {
				list.add(Discount$$Parcelable.read(parcel, parcelContext));
			}
		}
		recentOrder.orderDiscounts = list;
		recentOrder.store = Store$$Parcelable.read(parcel, parcelContext);
		recentOrder.vendorName = parcel.readString();
		int unavailableCount = parcel.readInt();
		if (unavailableCount < 0) {
			list = null;
		} else {
			list = new ArrayList(unavailableCount);
			for (int i = 0; i < unavailableCount; i++) {
				list.add(OrderProduct$$Parcelable.read(parcel, parcelContext));
			}
		}
		recentOrder.unavailableProducts = list;
		recentOrder.totalDonations = parcel.readDouble();
		recentOrder.orderRef = parcel.readString();
		recentOrder.subtotal = parcel.readDouble();
		int feeCount = parcel.readInt();
		if (feeCount < 0) {
			list = null;
		} else {
			list = new ArrayList(feeCount);
			for (int i = 0; i < feeCount; i++) {
				list.add(OrderFee$$Parcelable.read(parcel, parcelContext));
			}
		}
		recentOrder.orderFees = list;
		recentOrder.timeMode = parcel.readString();
		recentOrder.status = parcel.readString();
		// Storing the instance under the key taken from the parcel lets later records that carry
		// only that key resolve to this same object.
		parcelContext.put(identity, recentOrder);
		return recentOrder;
	}

	public RecentOrder getParcel() {
		return recentOrder$$0;
	}
}
