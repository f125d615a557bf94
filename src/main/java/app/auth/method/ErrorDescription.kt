package app.auth.method

/** Why a field's value was rejected; the screens map each kind to their own message. */
interface ErrorDescription
