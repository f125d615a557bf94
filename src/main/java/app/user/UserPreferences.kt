package app.user

import org.joda.time.LocalDate

/** Profile extras of the user kept in the old Room user database, in its column order. */
data class UserPreferences(
    val anniversaryDate: LocalDate?,
    val pushOpt: Boolean?,
    val emailOpt: Boolean?,
    val favoriteGalberiaStoreId: Long?,
    val favoriteStoreNumber: String?,
    val userQRCodeValue: String?,
    val createdAtDate: LocalDate?,
)
