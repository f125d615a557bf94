/*
 * Holds eight optional profile-field answers that Gson maps to the JSON keys upf0 to upf7, and
 * that Android can pass between components as a Parcelable. writeToParcel writes each answer as a
 * nullable string. CREATOR rebuilds the object by reading the same number of strings back into the
 * constructor in argument order.
 */
package app.drabelio.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Each property is written and read by position, not by name, so writeToParcel and
 * createFromParcel must keep the same answer1 to answer8 order (sent as upf0 to upf7).
 */
data class ProfileFieldAnswers(
    @SerializedName("upf0") val answer1: String? = null,
    @SerializedName("upf1") val answer2: String? = null,
    @SerializedName("upf2") val answer3: String? = null,
    @SerializedName("upf3") val answer4: String? = null,
    @SerializedName("upf4") val answer5: String? = null,
    @SerializedName("upf5") val answer6: String? = null,
    @SerializedName("upf6") val answer7: String? = null,
    @SerializedName("upf7") val answer8: String? = null
) : Parcelable
{

    // Returns 0 because only strings are written, with no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The flags argument i is unused; a null answer is written as a null string, which readString
    // on the other side returns as null.
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(answer1)
        parcel.writeString(answer2)
        parcel.writeString(answer3)
        parcel.writeString(answer4)
        parcel.writeString(answer5)
        parcel.writeString(answer6)
        parcel.writeString(answer7)
        parcel.writeString(answer8)
    }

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
