package app.network

import com.google.gson.Gson
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import java.net.SocketTimeoutException
import retrofit2.HttpException

open class NetworkErrorMapper(private val gson: Gson = Gson()) {

    private fun mapHttpError(exception: HttpException) =
        exception.toDrabeLioException(gson)
            ?: DrabeLioException(exception.message(), exception.code())

    /**
     * Only HTTP errors are returned; timeouts are rethrown as they are, and anything else is
     * thrown as a DrabeLioException.
     */
    open fun mapError(throwable: Throwable): Exception =
        when (throwable) {
            is HttpException -> mapHttpError(throwable)
            is SocketTimeoutException -> throw throwable
            else -> throw DrabeLioException(
                throwable.message ?: "Internal network exception."
            )
        }
}
