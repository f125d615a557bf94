/*
 * Describes one related person of a user, mapped by Gson to the keys shown; every text field may
 * be null.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class UserRelations(
    @SerializedName("relation")
    val relation: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("birthday")
    val birthday: String? = null,
    @SerializedName("id")
    val id: Int = 0
)
