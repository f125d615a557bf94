package app.galberia.error

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import com.seltatix.drabelio.sdk.galberia.errors.GalberiaHttpException
import galberia.ErrorDetail
import retrofit2.HttpException

/**
 * Turns an HTTP error of the loyalty server into a GalberiaHttpException carrying the status code
 * and the errors listed in the body ({"errors": [{"message": ...}]}). A body that is missing or
 * not in that form gives an empty error list.
 */
class GalberiaErrorHandler(private val gson: Gson) {

    private class ErrorBody(
        @SerializedName("errors") val errors: List<ErrorDetail>? = null
    )

    fun handle(e: HttpException): GalberiaHttpException {
        val body = e.response()?.errorBody()?.string()
        val errors = try {
            body?.let { gson.fromJson(it, ErrorBody::class.java)?.errors }
        } catch (parseError: JsonParseException) {
            null
        }
        return GalberiaHttpException(e.code(), errors.orEmpty(), e)
    }

    fun toException(e: HttpException): GalberiaHttpException = handle(e)
}
