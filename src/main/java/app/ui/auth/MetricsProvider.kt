package app.ui.auth

/**
 * The minimum password length and the phone number length are read separately, so each call may
 * return a fresh value.
 */
interface MetricsProvider {
    fun minPasswordLength(): Int
    fun phoneNumberLength(): Int
}
