package app.drabelio.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Each property is written and read by position, not by name, so writeToParcel and
 * createFromParcel must keep the same upf0 to upf7 order.
 */
data class ProfileFieldAnswers(
    @SerializedName("upf0") val upf0: String? = null,
    @SerializedName("upf1") val upf1: String? = null,
    @SerializedName("upf2") val upf2: String? = null,
    @SerializedName("upf3") val upf3: String? = null,
    @SerializedName("upf4") val upf4: String? = null,
    @SerializedName("upf5") val upf5: String? = null,
    @SerializedName("upf6") val upf6: String? = null,
    @SerializedName("upf7") val upf7: String? = null
) : Parcelable
{

    // Zero means no file descriptors are carried; every field is a plain String.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(upf0)
        parcel.writeString(upf1)
        parcel.writeString(upf2)
        parcel.writeString(upf3)
        parcel.writeString(upf4)
        parcel.writeString(upf5)
        parcel.writeString(upf6)
        parcel.writeString(upf7)
    }

    // Android finds the parcel factory by the name CREATOR, so this name must stay.
    companion object CREATOR : Parcelable.Creator<ProfileFieldAnswers> {
        override fun createFromParcel(parcel: Parcel): ProfileFieldAnswers {
            return ProfileFieldAnswers(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProfileFieldAnswers?> {
            return arrayOfNulls(size)
        }
    }
}
