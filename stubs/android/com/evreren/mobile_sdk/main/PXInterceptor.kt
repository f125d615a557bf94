// Stand-in for the vendor bot-defence SDK's OkHttp interceptor (com.evreren.mobile_sdk.main.PXInterceptor):
// passes every request through unchanged.
package com.evreren.mobile_sdk.main

import okhttp3.Interceptor
import okhttp3.Response

class PXInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
