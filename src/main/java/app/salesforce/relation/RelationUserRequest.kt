package app.salesforce.relation

import com.google.gson.annotations.SerializedName

/**
 * Body of a request that adds a relation (a child) to the user's Salesforce record.
 */
data class RelationUserRequest(
	@SerializedName("relation")
	val relation: RelationUser
)
