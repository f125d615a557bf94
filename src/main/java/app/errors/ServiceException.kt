package app.errors

/**
 * A service call that failed on the server's side and may be tried again
 * ([app.coroutines.RequestRunner] relaunches the request through its callbacks).
 */
class ServiceException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
