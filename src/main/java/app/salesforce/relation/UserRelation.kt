/*
 * Mutable record of a related person, mapped from Salesforce-style keys where custom fields end in
 * __c; birthdate stays an unparsed string.
 */
package app.salesforce.relation

import com.google.gson.annotations.SerializedName

data class UserRelation(
	@SerializedName("attributes")
	var attributes: RelationAttributes,

	@SerializedName("Id")
	var id: String,

	@SerializedName("Birthdate__c")
	var birthdate: String,

	@SerializedName("Contact__c")
	var contact: String,

	@SerializedName("Firstname__c")
	var firstName: String,

	@SerializedName("Lastname__c")
	var lastName: String
)
