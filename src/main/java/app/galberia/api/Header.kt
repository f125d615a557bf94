package app.galberia.api

/**
 * One HTTP header the loyalty client adds to its requests.
 */
data class Header(val name: String, val value: String)
