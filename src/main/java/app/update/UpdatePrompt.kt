/*
 * One update prompt, read by Gson from JSON and sent between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must use the same field order: the flag as an int, then
 * title, message, cta and minimum version as strings.
 */
package app.update

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdatePrompt(

    @SerializedName("is_enabled")
    val isEnabled: Boolean = false,

    @SerializedName("title")
    val title: String = "",

    @SerializedName("message")
    val message: String = "",

    @SerializedName("cta")
    val cta: String = "",

    @SerializedName("android_min_version")
    val androidMinVersion: String = "0.0.0"

) : Parcelable {
    /**
     * Any nonzero int reads as enabled, and each !! throws if a null string was read back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(cta)
        parcel.writeString(androidMinVersion)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR because Android looks up that static field when it unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<UpdatePrompt> {
        override fun createFromParcel(parcel: Parcel) = UpdatePrompt(parcel)
        override fun newArray(size: Int) = arrayOfNulls<UpdatePrompt>(size)
    }
}
