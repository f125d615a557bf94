/*
 * Maps the shared Google Pay config types onto library values: an environment to its wallet
 * constant, and a config to a request factory chosen by its subtype. A null check throws an
 * exception supplied by the caller.
 */
package app.payment4

import com.google.android.gms.wallet.WalletConstants
import googlepay.GooglePayRequestBuilder
import googlepay.JsonPaymentRequestFactory
import googlepay.PaymentRequestFactory

internal fun GooglePayConfig.PaymentEnvironment.toEnvironmentValue() =
    when(this) {
        GooglePayConfig.PaymentEnvironment.Production -> WalletConstants.ENVIRONMENT_PRODUCTION
        GooglePayConfig.PaymentEnvironment.Test -> WalletConstants.ENVIRONMENT_TEST
    }

/**
 * The lambda runs only when the value is null, so no exception is built otherwise.
 */
internal fun assertNotNull(configuration: Any?, exceptionToThrow: () -> Throwable): Unit {
    if (configuration == null) {
        throw exceptionToThrow()
    }
}

internal fun createWrapper(config: GooglePayConfig): PaymentRequestFactory {
    // GooglePayConfig is sealed, so this when must cover every subtype; a new config type will not
    // compile until it gets a branch here.
    return when (config) {
        is GooglePayV1Config -> GooglePayRequestBuilder(config)
        is GooglePayV2Config -> JsonPaymentRequestFactory(config)
    }
}
