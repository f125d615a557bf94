package app.drabelio

import app.billing.model.BasketSubmissionResponse
import app.billing.model.BillingSchemesResponse
import app.checkout.payment.BasketSubmitSinglePaymentRequest
import app.checkout.payment.MultiplePaymentsSubmitRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The ordering calls that pay for a basket: the billing schemes it accepts, and its submit with
 * one payment or several. The caller's headers and the SMS verification key go with each submit.
 */
internal interface DrabeLioApi {
    @GET("baskets/{basketId}/billingschemes")
    suspend fun getBillingSchemes(@Path("basketId") basketId: String): BillingSchemesResponse

    @POST("baskets/{basketId}/submit")
    suspend fun submitSinglePayment(
        @Path("basketId") basketId: String,
        @HeaderMap httpHeaders: Map<String, String>,
        @Body body: BasketSubmitSinglePaymentRequest,
        @Header("sms-verification-key") smsVerificationKey: String
    ): BasketSubmissionResponse

    @POST("baskets/{basketId}/submit/multiplepayments")
    suspend fun submitMultiplePayments(
        @Path("basketId") basketId: String,
        @HeaderMap httpHeaders: Map<String, String>,
        @Body checkoutRequest: MultiplePaymentsSubmitRequest,
        @Header("sms-verification-key") smsVerificationKey: String
    ): BasketSubmissionResponse
}
