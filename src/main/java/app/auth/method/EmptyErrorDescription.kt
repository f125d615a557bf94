/*
 * Stateless singleton ErrorDescription, so every use shares one instance and compares equal.
 */
package app.auth.method

object EmptyErrorDescription : ErrorDescription
