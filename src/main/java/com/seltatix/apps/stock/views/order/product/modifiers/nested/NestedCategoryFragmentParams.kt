/*
 * Arguments for a nested category screen, holding a category id and a title, passed around as a
 * Parcelable. The write order and read order have to match: the id as a long, then the title.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NestedCategoryFragmentParams(
    val categoryId: ReferenceId,
    override val title: String,
) : NestedFragmentParams() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeToParcel and createFromParcel must keep this order, id first and then title.
        parcel.writeLong(categoryId)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<NestedCategoryFragmentParams> {
        override fun createFromParcel(parcel: Parcel): NestedCategoryFragmentParams {
            // The `!!` throws if the title read back is null; writeToParcel always writes the
            // non-null title.
            return NestedCategoryFragmentParams(parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NestedCategoryFragmentParams?> {
            return arrayOfNulls(size)
        }
    }

}
