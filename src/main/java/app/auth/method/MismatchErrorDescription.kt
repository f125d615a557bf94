/*
 * Singleton ErrorDescription holding no state, distinguished from the others only by type.
 */
package app.auth.method

object MismatchErrorDescription : ErrorDescription
