package app.drabelio.repository

import app.drabelio.api.DrabeLioApi
import app.salesforce.relation.CreateRelationRequest
import app.salesforce.relation.RelationUserRequest
import app.salesforce.relation.UserRelation
import com.seltatix.sdk.drabelio.api.DrabeLioExtensionsRepository
import com.seltatix.sdk.drabelio.models.DBMTokenRequest
import okhttp3.ResponseBody
import responses.TokenResponse

/**
 * DrabeLioExtensionsRepository over the extensions API; each call is one request.
 */
class DrabeLioExtensionsRepositoryImpl(private val api: DrabeLioApi) : DrabeLioExtensionsRepository {
    override suspend fun updateDBMToken(updateDBMTokenRequest: DBMTokenRequest): TokenResponse =
        api.updateDBMToken(updateDBMTokenRequest)

    override suspend fun <ResponseType> generateWorldPayIds(responseMapper: (ResponseBody) -> ResponseType): ResponseType =
        api.generateWorldPayIds().use(responseMapper)

    override suspend fun createRelation(galberiaId: String, payload: RelationUserRequest) =
        api.createRelation(galberiaId, payload)

    override suspend fun getRelations(galberiaId: String): List<UserRelation> = api.getRelations(galberiaId)

    override suspend fun createGalberiaRelation(galberiaId: String, payload: CreateRelationRequest) =
        api.createGalberiaRelation(galberiaId, payload)

    override suspend fun resendOptIn() = api.resendOptIn()
}
