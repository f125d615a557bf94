package app.payment4

/**
 * Gateway interfacing exceptions
 */
class GatewayException(
    /**
     * Status code
     */
    statusCode: Int,

    /**
     * Status Message
     */
    statusMessage: String
) : Throwable("[$statusCode] $statusMessage")
