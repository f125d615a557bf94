/*
 * Carries a store across Parcel boundaries by holding a Parceler-wrapped Parcelable and unwrapping
 * it into a Store only when the store is first read.
 */
package com.seltatix.apps.stock.views.store

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.seltatix.DrabeLioCoreSDK.Models.Store
import org.parceler.Parcels

@Keep
data class StoreWrapper(val storeParcelable: Parcelable?) : Parcelable {

    companion object {
        @JvmField val CREATOR = StoreWrapperCreator()
    }

    /**
     * Unwrapped on first access and then cached for this instance.
     */
    val store: Store by lazy { Parcels.unwrap<Store>(storeParcelable) }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes only the wrapped Parcelable; createFromParcel reads that single value back with
        // this class's class loader.
        out.writeParcelable(storeParcelable, flags)
    }

    class StoreWrapperCreator : Parcelable.Creator<StoreWrapper> {

        override fun createFromParcel(parcel: Parcel): StoreWrapper {
            return StoreWrapper(parcel.readParcelable(StoreWrapper::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<StoreWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
