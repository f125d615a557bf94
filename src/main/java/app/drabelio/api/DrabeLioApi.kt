package app.drabelio.api

import app.salesforce.relation.CreateRelationRequest
import app.salesforce.relation.RelationUserRequest
import app.salesforce.relation.UserRelation
import com.seltatix.sdk.drabelio.models.DBMTokenRequest
import okhttp3.ResponseBody
import responses.TokenResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The app extensions API behind DrabeLioExtensionsRepository (base: drabelioApiUrl), called with
 * the user's bearer token.
 */
interface DrabeLioApi {
    @POST("push/token")
    suspend fun updateDBMToken(@Body request: DBMTokenRequest): TokenResponse

    @POST("payments/ids")
    suspend fun generateWorldPayIds(): ResponseBody

    @POST("relations/{galberiaId}")
    suspend fun createRelation(@Path("galberiaId") galberiaId: String, @Body payload: RelationUserRequest)

    @GET("relations/{galberiaId}")
    suspend fun getRelations(@Path("galberiaId") galberiaId: String): List<UserRelation>

    @POST("relations/{galberiaId}/galberia")
    suspend fun createGalberiaRelation(@Path("galberiaId") galberiaId: String, @Body payload: CreateRelationRequest)

    @POST("optin/resend")
    suspend fun resendOptIn()
}
