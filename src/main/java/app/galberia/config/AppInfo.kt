package app.galberia.config

/**
 * The app's name, version and build number, as put into the loyalty client's user agent.
 */
data class AppInfo(
    val name: String,
    val version: String,
    val build: String
)
