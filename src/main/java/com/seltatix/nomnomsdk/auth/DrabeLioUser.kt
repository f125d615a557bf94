/*
 * Holds a signed-in user's profile as a UserProfile, filled from JSON by Gson and moved between
 * Android components as a Parcelable. Value equality, hashing and the text form all cover every
 * constructor parameter, including the private ones. writeToParcel and
 * DrabeLioUserCreator.createFromParcel must handle the fields in exactly the same order, because a
 * Parcel is a flat stream with no field names. Nullable Booleans and the error map go through the
 * private Parcel extensions at the bottom of the file, which write a presence flag first so null
 * survives the round trip.
 */
package com.seltatix.nomnomsdk.auth

import android.os.Parcel
import android.os.Parcelable
import app.drabelio.model.UserProfile
import app.drabelio.request.ProfileFieldAnswers
import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate

/**
 * JSON profile shape read by Gson and also carried through a Parcel. Every parameter has a
 * default, so Kotlin also emits a no-argument constructor, and keys absent from the JSON keep
 * these defaults. "favouriteLocationExtrefs" and "favoriteLocation" are separate keys backing
 * favoriteLocationExtrefs and favoriteLocationId.
 */
class DrabeLioUser(
    @SerializedName("userId") override val userId: String = "",
    @SerializedName("email") override val emailAddress: String = "",
    @SerializedName("firstName") override val firstName: String = "",
    @SerializedName("lastName") override val lastName: String = "",
    @SerializedName("phone") override val contactNumber: String = "",
    @SerializedName("emailOptIn") override val emailSubscription: Boolean? = false,
    @SerializedName("smsOptIn") override val smsSubscription: Boolean? = false,
    @SerializedName("favouriteLocationExtrefs") val favoriteLocationExtrefs: String? = null,
    @SerializedName("birthday") override val birthdayDate: LocalDate? = null,
    @SerializedName("zipCode") override val zipCode: String? = null,
    @SerializedName("pushOptIn") override val pushNotificationSubscription: Boolean? = null,
    @SerializedName("sfmcId") private val sfmcId: String? = null,
    @SerializedName("facebookSignup") override var isFacebookUser: Boolean = false,
    @SerializedName("address") private val address: String? = null,
    @SerializedName("anniversary") private val anniversary: String? = null,
    @SerializedName("appleSignup") private val appleSignup: Boolean? = null,
    @SerializedName("barCode") private val barCode: String? = null,
    @SerializedName("basketId") private val basketId: String? = null,
    @SerializedName("city") private val city: String? = null,
    @SerializedName("followUps") private val followUps: Boolean? = null,
    @SerializedName("marketingSms") private val marketingSms: Boolean? = null,
    @SerializedName("profileFieldAnswers") val profileFieldAnswers: ProfileFieldAnswers = ProfileFieldAnswers(),
    @SerializedName("provider") private val provider: String? = null,
    @SerializedName("providerUserId") private val providerUserId: String? = null,
    @SerializedName("pushPromoOptIn") val pushPromoOptIn: Boolean? = null,
    @SerializedName("pushTransactionalOptIn") val pushTransactionalOptIn: Boolean? = null,
    @SerializedName("qrCode") private val qrCode: String? = null,
    @SerializedName("referralCode") private val referralCode: String? = null,
    @SerializedName("referralPath") private val referralPath: String? = null,
    @SerializedName("state") private val state: String? = null,
    @SerializedName("termsAndConditions") private val termsAndConditions: Boolean? = null,
    @SerializedName("upsell") private val upsell: Boolean? = null,
    @SerializedName("externalSource") private val externalSource: String? = null,
    @SerializedName("externalSourceId") private val externalSourceId: String? = null,
    @SerializedName("complianceOptIn") private val complianceOptIn: Boolean? = null,
    @SerializedName("apnToken") private val apnToken: String? = null,
    @SerializedName("gcmToken") private val gcmToken: String? = null,
    @SerializedName("reference") private val reference: String? = null,
    @SerializedName("gcmTokenReadability") private val gcmTokenReadability: Boolean? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("error") val error: Map<String, String>? = null,
    @SerializedName("favoriteLocation") private val favoriteLocationId: String? = null,
    @SerializedName("vipClub") private val vipClub: Boolean? = null,
    @SerializedName("joinDateLoyalty") private val joinDateLoyalty: String? = null,
    @SerializedName("joinDateLoyaltyString") private val joinDateLoyaltyString: String? = null,
    private val isVip: Boolean = false,
    @SerializedName("hasBirthdayCaptured") override val hasBirthdayCaptured: Boolean? = null
) : UserProfile, Parcelable {

    // Android finds a Parcelable's factory through a static field named CREATOR, so unparcelling
    // this class depends on this object.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrabeLioUser> = DrabeLioUserCreator()
    }

    // Zero tells Android that no flattened field holds a file descriptor.
    override fun describeContents(): Int = 0

    // Compares field by field in declaration order, returning false at the first mismatch, so two
    // users are equal only when every parameter matches, including private ones such as tokens and
    // loyalty dates.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrabeLioUser) return false

        if (userId != other.userId) return false
        if (emailAddress != other.emailAddress) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (contactNumber != other.contactNumber) return false
        if (emailSubscription != other.emailSubscription) return false
        if (smsSubscription != other.smsSubscription) return false
        if (favoriteLocationExtrefs != other.favoriteLocationExtrefs) return false
        if (birthdayDate != other.birthdayDate) return false
        if (zipCode != other.zipCode) return false
        if (pushNotificationSubscription != other.pushNotificationSubscription) return false
        if (sfmcId != other.sfmcId) return false
        // isFacebookUser is the only var in the class, so changing it after the object is placed
        // in a HashSet or used as a HashMap key changes both equality and hashCode.
        if (isFacebookUser != other.isFacebookUser) return false
        if (address != other.address) return false
        if (anniversary != other.anniversary) return false
        if (appleSignup != other.appleSignup) return false
        if (barCode != other.barCode) return false
        if (basketId != other.basketId) return false
        if (city != other.city) return false
        if (followUps != other.followUps) return false
        if (marketingSms != other.marketingSms) return false
        // This relies on ProfileFieldAnswers providing its own equals; any difference it reports
        // makes the two users unequal.
        if (profileFieldAnswers != other.profileFieldAnswers) return false
        if (provider != other.provider) return false
        if (providerUserId != other.providerUserId) return false
        if (pushPromoOptIn != other.pushPromoOptIn) return false
        if (pushTransactionalOptIn != other.pushTransactionalOptIn) return false
        if (qrCode != other.qrCode) return false
        if (referralCode != other.referralCode) return false
        if (referralPath != other.referralPath) return false
        if (state != other.state) return false
        if (termsAndConditions != other.termsAndConditions) return false
        if (upsell != other.upsell) return false
        if (externalSource != other.externalSource) return false
        if (externalSourceId != other.externalSourceId) return false
        if (complianceOptIn != other.complianceOptIn) return false
        if (apnToken != other.apnToken) return false
        if (gcmToken != other.gcmToken) return false
        if (reference != other.reference) return false
        if (gcmTokenReadability != other.gcmTokenReadability) return false
        if (createdAt != other.createdAt) return false
        if (error != other.error) return false
        if (favoriteLocationId != other.favoriteLocationId) return false
        if (vipClub != other.vipClub) return false
        if (joinDateLoyalty != other.joinDateLoyalty) return false
        if (joinDateLoyaltyString != other.joinDateLoyaltyString) return false
        // isVip has no @SerializedName, so Gson maps it under its field name, isVip, while the
        // other parameters use their annotated keys.
        if (isVip != other.isVip) return false
        return hasBirthdayCaptured == other.hasBirthdayCaptured
    }

    // Uses the usual 31-multiplier fold over the same fields that equals compares, which keeps
    // equal objects giving equal hashes. For example, a running result of 2 followed by a field
    // hash of 5 becomes 31 * 2 + 5 = 67. Int overflow wraps silently, which is harmless here.
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + emailAddress.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + contactNumber.hashCode()
        // A null nullable field adds 0, so null and a missing value hash alike, while false adds
        // Boolean's own hash.
        result = 31 * result + (emailSubscription?.hashCode() ?: 0)
        result = 31 * result + (smsSubscription?.hashCode() ?: 0)
        result = 31 * result + (favoriteLocationExtrefs?.hashCode() ?: 0)
        result = 31 * result + (birthdayDate?.hashCode() ?: 0)
        result = 31 * result + (zipCode?.hashCode() ?: 0)
        result = 31 * result + (pushNotificationSubscription?.hashCode() ?: 0)
        result = 31 * result + (sfmcId?.hashCode() ?: 0)
        // A plain Boolean adds 1 for true and 0 for false instead of calling hashCode.
        result = 31 * result + (if (isFacebookUser) 1 else 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (anniversary?.hashCode() ?: 0)
        result = 31 * result + (appleSignup?.hashCode() ?: 0)
        result = 31 * result + (barCode?.hashCode() ?: 0)
        result = 31 * result + (basketId?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (followUps?.hashCode() ?: 0)
        result = 31 * result + (marketingSms?.hashCode() ?: 0)
        // profileFieldAnswers is non-null, so its hash is taken directly without a null fallback.
        result = 31 * result + profileFieldAnswers.hashCode()
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + (providerUserId?.hashCode() ?: 0)
        result = 31 * result + (pushPromoOptIn?.hashCode() ?: 0)
        result = 31 * result + (pushTransactionalOptIn?.hashCode() ?: 0)
        result = 31 * result + (qrCode?.hashCode() ?: 0)
        result = 31 * result + (referralCode?.hashCode() ?: 0)
        result = 31 * result + (referralPath?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (termsAndConditions?.hashCode() ?: 0)
        result = 31 * result + (upsell?.hashCode() ?: 0)
        result = 31 * result + (externalSource?.hashCode() ?: 0)
        result = 31 * result + (externalSourceId?.hashCode() ?: 0)
        result = 31 * result + (complianceOptIn?.hashCode() ?: 0)
        result = 31 * result + (apnToken?.hashCode() ?: 0)
        result = 31 * result + (gcmToken?.hashCode() ?: 0)
        result = 31 * result + (reference?.hashCode() ?: 0)
        result = 31 * result + (gcmTokenReadability?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (favoriteLocationId?.hashCode() ?: 0)
        result = 31 * result + (vipClub?.hashCode() ?: 0)
        result = 31 * result + (joinDateLoyalty?.hashCode() ?: 0)
        result = 31 * result + (joinDateLoyaltyString?.hashCode() ?: 0)
        result = 31 * result + (if (isVip) 1 else 0)
        result = 31 * result + (hasBirthdayCaptured?.hashCode() ?: 0)
        return result
    }

    // Lists every field, private ones included, in declaration order, so this string carries the
    // full profile content.
    override fun toString(): String {
        return "DrabeLioUser(userId=$userId, emailAddress=$emailAddress, firstName=$firstName, lastName=$lastName, contactNumber=$contactNumber, emailSubscription=$emailSubscription, smsSubscription=$smsSubscription, favoriteLocationExtrefs=$favoriteLocationExtrefs, birthdayDate=$birthdayDate, zipCode=$zipCode, pushNotificationSubscription=$pushNotificationSubscription, sfmcId=$sfmcId, isFacebookUser=$isFacebookUser, address=$address, anniversary=$anniversary, appleSignup=$appleSignup, barCode=$barCode, basketId=$basketId, city=$city, followUps=$followUps, marketingSms=$marketingSms, profileFieldAnswers=$profileFieldAnswers, provider=$provider, providerUserId=$providerUserId, pushPromoOptIn=$pushPromoOptIn, pushTransactionalOptIn=$pushTransactionalOptIn, qrCode=$qrCode, referralCode=$referralCode, referralPath=$referralPath, state=$state, termsAndConditions=$termsAndConditions, upsell=$upsell, externalSource=$externalSource, externalSourceId=$externalSourceId, complianceOptIn=$complianceOptIn, apnToken=$apnToken, gcmToken=$gcmToken, reference=$reference, gcmTokenReadability=$gcmTokenReadability, createdAt=$createdAt, error=$error, favoriteLocationId=$favoriteLocationId, vipClub=$vipClub, joinDateLoyalty=$joinDateLoyalty, joinDateLoyaltyString=$joinDateLoyaltyString, isVip=$isVip, hasBirthdayCaptured=$hasBirthdayCaptured)"
    }

    // Writes the fields in declaration order. Any field added or moved here must be added or moved
    // at the same point in createFromParcel, or every value read after it shifts onto the wrong
    // field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The five leading Strings are non-null, which lets createFromParcel read them back with
        // !!.
        parcel.writeString(userId)
        parcel.writeString(emailAddress)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(contactNumber)
        // Each nullable Boolean takes one Int when null and two when set, so readers must use
        // readNullableBoolean and not readInt to stay aligned.
        parcel.writeNullableBoolean(emailSubscription)
        parcel.writeNullableBoolean(smsSubscription)
        parcel.writeString(favoriteLocationExtrefs)
        // Joda LocalDate is Serializable, so it goes through Java serialization, and a null date
        // comes back as null.
        parcel.writeSerializable(birthdayDate)
        parcel.writeString(zipCode)
        parcel.writeNullableBoolean(pushNotificationSubscription)
        parcel.writeString(sfmcId)
        // A non-null Boolean is stored as a single Int, 1 or 0, and createFromParcel treats any
        // non-zero value as true.
        parcel.writeInt(if (isFacebookUser) 1 else 0)
        parcel.writeString(address)
        parcel.writeString(anniversary)
        parcel.writeNullableBoolean(appleSignup)
        parcel.writeString(barCode)
        parcel.writeString(basketId)
        parcel.writeString(city)
        parcel.writeNullableBoolean(followUps)
        parcel.writeNullableBoolean(marketingSms)
        // ProfileFieldAnswers writes itself inline with no presence flag, and the matching read
        // uses its own CREATOR at the same position in the stream.
        profileFieldAnswers.writeToParcel(parcel, flags)
        parcel.writeString(provider)
        parcel.writeString(providerUserId)
        parcel.writeNullableBoolean(pushPromoOptIn)
        parcel.writeNullableBoolean(pushTransactionalOptIn)
        parcel.writeString(qrCode)
        parcel.writeString(referralCode)
        parcel.writeString(referralPath)
        parcel.writeString(state)
        parcel.writeNullableBoolean(termsAndConditions)
        parcel.writeNullableBoolean(upsell)
        parcel.writeString(externalSource)
        parcel.writeString(externalSourceId)
        parcel.writeNullableBoolean(complianceOptIn)
        parcel.writeString(apnToken)
        parcel.writeString(gcmToken)
        parcel.writeString(reference)
        parcel.writeNullableBoolean(gcmTokenReadability)
        parcel.writeString(createdAt)
        // The error map uses the flag-size-pairs format of writeStringMap, so a null map and an
        // empty map stay distinct.
        parcel.writeStringMap(error)
        parcel.writeString(favoriteLocationId)
        parcel.writeNullableBoolean(vipClub)
        parcel.writeString(joinDateLoyalty)
        parcel.writeString(joinDateLoyaltyString)
        // isVip is written near the end, just before hasBirthdayCaptured, mirroring its place in
        // the constructor.
        parcel.writeInt(if (isVip) 1 else 0)
        parcel.writeNullableBoolean(hasBirthdayCaptured)
    }

    // Rebuilds a DrabeLioUser by reading the stream in the order writeToParcel wrote it, passing
    // each value by name to the constructor.
    class DrabeLioUserCreator : Parcelable.Creator<DrabeLioUser> {
        /**
         * Named arguments only set the target parameters; the values are still read in the order
         * the argument lines appear. Moving one line here changes what ends up in each field, even
         * though the code still compiles.
         */
        override fun createFromParcel(parcel: Parcel): DrabeLioUser {
            return DrabeLioUser(
                userId = parcel.readString()!!,
                emailAddress = parcel.readString()!!,
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                contactNumber = parcel.readString()!!,
                emailSubscription = parcel.readNullableBoolean(),
                smsSubscription = parcel.readNullableBoolean(),
                favoriteLocationExtrefs = parcel.readString(),
                birthdayDate = parcel.readSerializable() as LocalDate?,
                zipCode = parcel.readString(),
                pushNotificationSubscription = parcel.readNullableBoolean(),
                sfmcId = parcel.readString(),
                isFacebookUser = parcel.readInt() != 0,
                address = parcel.readString(),
                anniversary = parcel.readString(),
                appleSignup = parcel.readNullableBoolean(),
                barCode = parcel.readString(),
                basketId = parcel.readString(),
                city = parcel.readString(),
                followUps = parcel.readNullableBoolean(),
                marketingSms = parcel.readNullableBoolean(),
                profileFieldAnswers = ProfileFieldAnswers.CREATOR.createFromParcel(parcel),
                provider = parcel.readString(),
                providerUserId = parcel.readString(),
                pushPromoOptIn = parcel.readNullableBoolean(),
                pushTransactionalOptIn = parcel.readNullableBoolean(),
                qrCode = parcel.readString(),
                referralCode = parcel.readString(),
                referralPath = parcel.readString(),
                state = parcel.readString(),
                termsAndConditions = parcel.readNullableBoolean(),
                upsell = parcel.readNullableBoolean(),
                externalSource = parcel.readString(),
                externalSourceId = parcel.readString(),
                complianceOptIn = parcel.readNullableBoolean(),
                apnToken = parcel.readString(),
                gcmToken = parcel.readString(),
                reference = parcel.readString(),
                gcmTokenReadability = parcel.readNullableBoolean(),
                createdAt = parcel.readString(),
                error = parcel.readStringMap(),
                favoriteLocationId = parcel.readString(),
                vipClub = parcel.readNullableBoolean(),
                joinDateLoyalty = parcel.readString(),
                joinDateLoyaltyString = parcel.readString(),
                isVip = parcel.readInt() != 0,
                hasBirthdayCaptured = parcel.readNullableBoolean()
            )
        }

        /**
         * Android uses this to size arrays of the type, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<DrabeLioUser?> = arrayOfNulls(size)
    }
}

// A nullable Boolean is written as a presence flag followed by the value.
private fun Parcel.writeNullableBoolean(value: Boolean?) {
    // The presence flag comes first: 0 means null and nothing else follows.
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        // After the flag of 1, the value follows as 1 for true or 0 for false, so true is written
        // as the pair 1, 1 and false as 1, 0.
        writeInt(if (value) 1 else 0)
    }
}

/**
 * Reverses writeNullableBoolean and reads either one Int or two, depending on the flag.
 */
private fun Parcel.readNullableBoolean(): Boolean? {
    // The flag is read first and the value only when the flag is non-zero. For example, the stream
    // 1, 0 gives false, while a single 0 gives null and leaves the next Int for the following
    // field.
    return if (readInt() == 0) null else readInt() != 0
}

// A nullable map is written as a presence flag, its size, then key/value pairs.
private fun Parcel.writeStringMap(value: Map<String, String>?) {
    // As with Booleans, a 0 flag alone stands for a null map.
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        // The size goes before the entries so the reader knows how many key and value pairs to
        // read. For example, a map holding one pair "a" to "b" is written as 1, 1, "a", "b".
        writeInt(value.size)
        value.forEach { (key, mapValue) ->
            writeString(key)
            writeString(mapValue)
        }
    }
}

/**
 * Reverses writeStringMap and always returns a new mutable map, or null when the flag is 0.
 */
private fun Parcel.readStringMap(): Map<String, String>? {
    // Returning here leaves the stream right after the flag, matching the single Int that
    // writeStringMap wrote for null.
    if (readInt() == 0) return null
    val size = readInt()
    val result = mutableMapOf<String, String>()
    // repeat does nothing when size is zero or negative, so an empty map reads back as an empty,
    // non-null map.
    repeat(size) {
        // A null key or value read from the Parcel becomes an empty string, so the result never
        // contains nulls.
        val key = readString().orEmpty()
        val value = readString().orEmpty()
        // mutableMapOf keeps insertion order. If two keys end up equal, for example two keys that
        // both became empty strings, the later value replaces the earlier one.
        result[key] = value
    }
    // The map is returned as the read-only Map type, but the object behind it is still the mutable
    // map built above.
    return result
}
