/*
 * Request body naming a related person and their birthday; relation defaults to "kid" unless
 * given.
 */
package app.salesforce.relation

import com.google.gson.annotations.SerializedName

data class CreateRelationRequest(
	@SerializedName("relation")
	val relation: String = "kid",

	@SerializedName("name")
	val name: String,

	@SerializedName("birthday")
	val birthday: String
)
