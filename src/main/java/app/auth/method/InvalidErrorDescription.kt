/*
 * Data-free singleton ErrorDescription; each reference is the same object, so identity checks
 * work.
 */
package app.auth.method

object InvalidErrorDescription : ErrorDescription
