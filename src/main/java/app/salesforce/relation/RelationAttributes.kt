/*
 * Every field defaults to an empty string, which gives the class a no-argument constructor.
 */
package app.salesforce.relation

import com.google.gson.annotations.SerializedName

data class RelationAttributes(
	@SerializedName("type")
	val type: String = "",

	@SerializedName("url")
	val url: String = ""
)
