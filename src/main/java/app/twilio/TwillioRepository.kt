package app.twilio

import app.twilio.api.TwilioService

/**
 * SMS verification of a phone number: look the number up, send a code to it, check the code the
 * user typed.
 */
class TwillioRepository(
    private val twilioService: TwilioService,
    private val config: TwilioConfig
) {
    /**
     * Looks the number up; null when it is not a valid number. sessionId() of the result is the
     * number to send the code to.
     */
    suspend fun lookupPhoneNumber(phoneNumber: String): TwilioService.PhoneNumberLookup? =
        twilioService.lookup(
            config.twilioLookupServiceBaseUrl.newBuilder()
                .addPathSegments("v2/PhoneNumbers")
                .addPathSegment(phoneNumber)
                .build()
                .toString()
        ).takeIf { it.valid }

    suspend fun sendCode(phoneNumber: String, channel: String): TwilioService.Verification =
        twilioService.startVerification(config.twilioServiceSid, phoneNumber, channel)

    suspend fun sendVerification(phoneNumber: String, channel: String): TwilioService.Verification =
        sendCode(phoneNumber, channel)

    suspend fun resendOtp(phoneNumber: String): TwilioService.Verification =
        sendCode(phoneNumber, "sms")

    suspend fun checkVerification(code: String, phoneNumber: String): TwilioService.Verification? =
        twilioService.checkVerification(config.twilioServiceSid, phoneNumber, code)
}
