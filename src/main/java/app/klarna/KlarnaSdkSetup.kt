/*
 * Process-wide flag so Klarna SDK logging is turned off only once.
 */
package app.klarna

object KlarnaSdkSetup {
    var loggingConfigured = false
}
