package app.auth.method

/**
 * Why a profile field failed validation; see the *ErrorDescription objects beside it.
 */
interface ErrorDescription
