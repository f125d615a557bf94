/*
 * Person's name and birthday, serialized with snake_case keys; birthday stays a raw string.
 */
package app.salesforce.relation

import com.google.gson.annotations.SerializedName

data class RelationUser(
	@SerializedName("first_name")
	val firstName: String,

	@SerializedName("last_name")
	val lastName: String,

	@SerializedName("birthday")
	val birthday: String
)
