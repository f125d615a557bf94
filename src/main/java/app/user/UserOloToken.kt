package app.user

/** The Olo auth token of the user kept in the old Room user database (column olo_token). */
data class UserOloToken(val token: String?)
