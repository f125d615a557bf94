package app.order3

/**
 * enum class for build variants
 */
enum class Environment2 {
    /**
     * Declaration order sets each ordinal, DEVELOPMENT being 0 and PROD 3.
     */
    DEVELOPMENT,
    UAT,
    STAGING,
    PROD
}
