/*
 * Holds a required token plus optional profile fields, each defaulting to null when not supplied.
 */
package facebook

import app.drabelio.model.GenderType
import org.joda.time.LocalDate

data class FacebookAuthData(
    val token: String,
    val email: String? = null,
    val birthday: LocalDate? = null,
    val gender: GenderType? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val id: String? = null
)
