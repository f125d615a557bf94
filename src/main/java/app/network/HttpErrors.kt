/*
 * Turns a Retrofit HTTP error into a DrabeLioNumException carrying the server's error messages and
 * status code, or null when there is no error body.
 */
package app.network

import com.google.gson.Gson
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import com.seltatix.nomnomsdk.networking.DrabeLioError
import com.seltatix.nomnomsdk.networking.DrabeLioErrorWrapper
import com.seltatix.nomnomsdk.networking.DrabeLioNumException
import retrofit2.HttpException

fun HttpException.toDrabeLioException(gson: Gson): DrabeLioException? {
    val errorBody = this.response()?.errorBody()?.string() ?: return null
    val drabelioErrorWrapper = try {
        gson.fromJson(errorBody, DrabeLioErrorWrapper::class.java)
    } catch (ex: Throwable) {
        null
    }

    // Unparseable JSON makes the raw body the single message; errors "A" and "B" yield "A, B".
    val errors = drabelioErrorWrapper?.toErrorList() ?: listOf(DrabeLioError(errorBody))
    val message = errors.joinToString(", ") { it.errorMessage }

    return DrabeLioNumException(message, this.code())
}
