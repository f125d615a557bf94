package app.order3

import en.Interceptor
import en.Response

class HeaderInterceptor(
    private val headerName: String,
    private val headerValue: String,
) : Interceptor {
    /**
     * Each request passing here is rebuilt with headerName and headerValue, then sent on down the
     * chain.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val newRequest = original.newBuilder()
            .a(headerName, headerValue)
            .build()
        return chain.proceed(newRequest)
    }
}
