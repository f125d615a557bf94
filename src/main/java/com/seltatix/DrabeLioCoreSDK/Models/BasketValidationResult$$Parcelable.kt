/*
 * Wraps a BasketValidationResult as an Android Parcelable. Both writeToParcel and CREATOR start a
 * fresh IdentityCollection. The companion's write and read keep the same layout: an int identity,
 * then the readytime string only the first time an instance appears in that collection. A repeated
 * instance is written as its identity alone, and read returns the instance it already built.
 */
package com.seltatix.DrabeLioCoreSDK.Models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `BasketValidationResult$$Parcelable`(
    private val _basket: BasketValidationResult?
) : Parcelable, ParcelWrapper<BasketValidationResult> {

    override fun getParcel(): BasketValidationResult? = _basket

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val context = IdentityCollection()
        write(_basket, dest, flags, context)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmStatic
        fun write(obj: BasketValidationResult?, dest: Parcel, flags: Int, context: IdentityCollection) {
            // getKey returns -1 for an instance not yet recorded; any other value means it was
            // already written in this parcel, so only its key is emitted.
            val identity = context.getKey(obj)
            if (identity != -1) {
                dest.writeInt(identity)
            } else {
                dest.writeInt(context.put(obj))
                dest.writeString(InjectionUtil.getField(String::class.java, BasketValidationResult::class.java, obj, "readytime"))
            }
        }

        @JvmStatic
        fun read(dest: Parcel, context: IdentityCollection): BasketValidationResult? {
            val identity = dest.readInt()
            if (context.containsKey(identity)) {
                // A reserved key marks an object still being built, so reaching one here means a
                // reference cycle that read cannot resolve.
                if (context.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                val existing: Any? = context.get(identity)
                return existing as BasketValidationResult?
            }
            val reservation = context.reserve()
            val basket = BasketValidationResult()
            context.put(reservation, basket)
            // readytime is set by reflection after construction, so the parcel's value replaces
            // the constructor's empty default.
            InjectionUtil.setField(BasketValidationResult::class.java, basket, "readytime", dest.readString())
            context.put(identity, basket)
            return basket
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`BasketValidationResult$$Parcelable`> =
            object : Parcelable.Creator<`BasketValidationResult$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `BasketValidationResult$$Parcelable` {
                    return `BasketValidationResult$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`BasketValidationResult$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
