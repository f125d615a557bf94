/*
 * Suspending operations for updating a token, generating payment IDs, creating and reading
 * relations keyed by a galberiaId, and resending an opt-in.
 */
package com.seltatix.sdk.drabelio.api

import com.seltatix.sdk.drabelio.models.DBMTokenRequest
import okhttp3.ResponseBody
import app.salesforce.relation.CreateRelationRequest
import app.salesforce.relation.RelationUserRequest
import app.salesforce.relation.UserRelation
import responses.TokenResponse

interface DrabeLioExtensionsRepository
{
    suspend fun updateDBMToken(updateDBMTokenRequest: DBMTokenRequest): TokenResponse

    // The caller supplies how the raw response body becomes the result, so each call chooses its
    // own return type.
    suspend fun <ResponseType> generateWorldPayIds(responseMapper: (ResponseBody) -> ResponseType): ResponseType

    suspend fun createRelation(galberiaId: String, payload: RelationUserRequest)

    suspend fun getRelations(galberiaId: String): List<UserRelation>

    suspend fun createGalberiaRelation(galberiaId: String, payload: CreateRelationRequest)

    suspend fun resendOptIn()
}
