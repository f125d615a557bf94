/*
 * ErrorDescription with a private free-form text, so unlike the singletons each instance differs.
 */
package app.auth.method

class TextErrorDescription(private val text: String) : ErrorDescription
