package app.twilio.api

import com.google.gson.annotations.SerializedName
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Verify v2 calls (relative to the Verify base URL) and the Lookup v2 call (a full URL, since it
 * has its own base).
 */
interface TwilioService {
    @FormUrlEncoded
    @POST("v2/Services/{serviceSid}/Verifications")
    suspend fun startVerification(
        @Path("serviceSid") serviceSid: String,
        @Field("To") to: String,
        @Field("Channel") channel: String
    ): Verification

    @FormUrlEncoded
    @POST("v2/Services/{serviceSid}/VerificationCheck")
    suspend fun checkVerification(
        @Path("serviceSid") serviceSid: String,
        @Field("To") to: String,
        @Field("Code") code: String
    ): Verification

    @GET
    suspend fun lookup(@Url url: String): PhoneNumberLookup

    class Verification(
        @SerializedName("sid") private val sid: String? = null,
        @SerializedName("to") private val to: String? = null,
        @SerializedName("status") private val status: String? = null
    ) {
        fun sid(): String? = sid
        fun to(): String? = to
        fun status(): String? = status
    }

    class PhoneNumberLookup(
        @SerializedName("phone_number") private val phoneNumber: String? = null,
        @SerializedName("valid") val valid: Boolean = false
    ) {
        /**
         * The number in E.164 form, which the verification calls take as "To".
         */
        fun sessionId(): String = phoneNumber ?: ""
    }
}
