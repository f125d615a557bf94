package app.twilio

import okhttp3.HttpUrl

/**
 * Where the SMS verification (Verify) and number lookup (Lookup) services live, and the account
 * and service they are called for.
 */
data class TwilioConfig(
    val twilioServiceBaseUrl: HttpUrl,
    val twilioLookupServiceBaseUrl: HttpUrl,
    val accountSid: String,
    val authToken: String,
    val twilioServiceSid: String
)
