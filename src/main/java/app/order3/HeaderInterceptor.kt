/*
 * Adds one fixed header name and value to each request that passes through an OkHttp chain, then
 * forwards the rebuilt request.
 */
package app.order3

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    private val headerName: String,
    private val headerValue: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // addHeader appends rather than replaces, so a header of the same name already on the
        // request stays alongside this one.
        val newRequest = original.newBuilder()
            .addHeader(headerName, headerValue)
            .build()
        return chain.proceed(newRequest)
    }
}
