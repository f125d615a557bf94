/*
 * Models the signed-in user as a UserProfile, holding identity fields, preferences, profile
 * answers, two tokens and relations. Some profile fields are fixed values, while the email and
 * push subscription flags are read through the preferences object. isIncomplete flags a blank id
 * or a token that is present but blank, and EMPTY is built to fail that check. Equality and
 * hashing cover the constructor values.
 */
package com.seltatix.stock.core.storage

import api.model.ProfileFieldAnswers
import api.model.UserRelations
import app.drabelio.model.UserProfile
import app.user.UserOloToken
import app.user.UserPreferences
import app.user.UserGalberiaToken
import org.joda.time.LocalDate

class ApplicationUser(
    override val userId: String,
    override val firstName: String = "",
    override val lastName: String = "",
    override val emailAddress: String = "",
    contactNumber: String? = null,
    override val birthdayDate: LocalDate? = null,
    val userProfileExtra: UserPreferences? = null,
    val profileFieldAnswers: ProfileFieldAnswers? = null,
    val galberiaToken: UserGalberiaToken? = null,
    val oloToken: UserOloToken? = null,
    val userRelations: List<UserRelations> = emptyList(),
) : UserProfile {
    /**
     * A null number is stored as the empty string, so users built with null and with "" compare
     * equal.
     */
    override val contactNumber: String = contactNumber ?: ""
    override val smsSubscription: Boolean? = null
    override val zipCode: String? = null
    override val isFacebookUser: Boolean = false
    /**
     * Read on each access, so it tracks userProfileExtra and is null when there are no
     * preferences.
     */
    override val emailSubscription: Boolean?
        get() = userProfileExtra?.emailOpt
    override val pushNotificationSubscription: Boolean?
        get() = userProfileExtra?.pushOpt
    override val hasBirthdayCaptured: Boolean
        get() = birthdayDate != null

    /**
     * A null token counts as complete because the elvis yields false, so only a blank id or a
     * present but blank token makes this true. For example, id "u1" with galberiaToken holding ""
     * gives true, and the same id with no galberiaToken gives false.
     */
    fun isIncomplete(): Boolean {
        return (userId.isBlank()) ||
                (oloToken?.token?.isBlank() ?: false) ||
                (galberiaToken?.token?.isBlank() ?: false)
    }

    /**
     * Fixed and derived properties are skipped, since the derived ones follow userProfileExtra,
     * which is compared here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationUser) return false
        if (userId != other.userId) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (emailAddress != other.emailAddress) return false
        if (contactNumber != other.contactNumber) return false
        if (birthdayDate != other.birthdayDate) return false
        if (userProfileExtra != other.userProfileExtra) return false
        if (profileFieldAnswers != other.profileFieldAnswers) return false
        if (galberiaToken != other.galberiaToken) return false
        if (oloToken != other.oloToken) return false
        if (userRelations != other.userRelations) return false

        return true
    }

    /**
     * Mixes the same fields as equals with multiplier 31, so users that compare equal get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + emailAddress.hashCode()
        result = 31 * result + (contactNumber?.hashCode() ?: 0)
        result = 31 * result + (birthdayDate?.hashCode() ?: 0)
        result = 31 * result + (userProfileExtra?.hashCode() ?: 0)
        result = 31 * result + (profileFieldAnswers?.hashCode() ?: 0)
        result = 31 * result + (galberiaToken?.hashCode() ?: 0)
        result = 31 * result + (oloToken?.hashCode() ?: 0)
        result = 31 * result + userRelations.hashCode()
        return result
    }

    override fun toString(): String {
        return "OldApplicationUser(userId=$userId, firstName=$firstName, lastName=$lastName, emailAddress=$emailAddress, contactNumber=$contactNumber, birthdayDate=$birthdayDate, userProfileExtra=$userProfileExtra, profileFieldAnswers=$profileFieldAnswers, galberiaToken=$galberiaToken, oloToken=$oloToken, userRelations=$userRelations)"
    }

    companion object {
        /**
         * The blank id makes isIncomplete true for this value.
         */
        val EMPTY = ApplicationUser(
            userId = "",
            oloToken = UserOloToken(""),
        )
    }
}
