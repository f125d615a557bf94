package app.user

/** The Galberia (loyalty) auth token of the user kept in the old Room user database. */
data class UserGalberiaToken(val token: String?)
