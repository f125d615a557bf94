package app.twilio

import app.twilio.api.TwilioService

/**
 * The SMS verification client built by TwilioComponentBuilder.
 */
interface TwilioComponent {
    fun twilioService(): TwilioService
}
