package app.pinning

/**
 * How the last exchange with the collector went; PinningState keeps it and the request processor
 * turns it into a header.
 */
enum class CollectorStateType {
    UNKNOWN,
    PINNING_ERROR,
    CONNECTION_ERROR,
    FAILED,
    COLLECTOR_ENFORCED
}
