/*
 * Singleton ErrorDescription without fields; all references point to one object.
 */
package app.auth.method

object TooShortErrorDescription : ErrorDescription
