/*
 * Reads optional gender, birthday and string fields from a JSON object, and starts a
 * read-permission login for a host. The public functions only forward to private helpers. All
 * three parsers go through getOptionalString, which checks the key with has first, so an absent
 * key gives null instead of a JSONException.
 */
package facebook

import com.facebook.login.LoginManager
import host.ActivityHost
import host.FragmentHost
import host.Host
import app.drabelio.model.GenderType
import org.joda.time.format.DateTimeFormat
import org.joda.time.LocalDate
import org.json.JSONObject
import app.model.Gender

fun parseGender(json: JSONObject, key: String): GenderType? {
    return parseGenderValue(json, key)
}

fun parseBirthday(json: JSONObject, key: String): LocalDate? {
    return parseBirthdayDate(json, key)
}

fun parseOptionalString(json: JSONObject, key: String): String? {
    return getOptionalString(json, key)
}

fun logInWithPermissions(
    host: Host,
    loginManager: LoginManager,
    permissions: Collection<String>
) {
    logInWith(host, loginManager, permissions)
}

private fun parseBirthdayDate(json: JSONObject, key: String): LocalDate? {
    // A present value not in MM/dd/yyyy form, such as "1990-05-12", makes LocalDate.parse throw
    // instead of returning null.
    return getOptionalString(json, key)?.let { birthday ->
        LocalDate.parse(birthday, DateTimeFormat.forPattern("MM/dd/yyyy"))
    }
}

private fun parseGenderValue(json: JSONObject, key: String): GenderType? {
    return getOptionalString(json, key)?.let { gender ->
        toGenderEnum(gender)
    }
}

private fun getOptionalString(json: JSONObject, key: String): String? =
    if (json.has(key)) json.getString(key) else null

private fun logInWith(host: Host, loginManager: LoginManager, permissions: Collection<String>) {
    // Only ActivityHost and FragmentHost are handled. A fragment host logs in through its
    // activity, and requireActivity throws if the fragment is not attached. Any other host throws
    // IllegalStateException from error.
    when (host) {
        is ActivityHost -> loginManager.logInWithReadPermissions(host.activity, permissions)
        is FragmentHost -> loginManager.logInWithReadPermissions(host.fragment.requireActivity(), permissions)
        else -> {
            val type = host::class.java.simpleName
            error("Not supported ContextDelegate $host of type $type")
        }
    }
}

/**
 * Matching is exact and case-sensitive, so "Male" or any unlisted string maps to Gender.UNKNOWN.
 */
private fun toGenderEnum(facebookGender: String): GenderType {
    return when (facebookGender) {
        "male" -> Gender.MALE
        "female" -> Gender.FEMALE
        else -> Gender.UNKNOWN
    }
}
