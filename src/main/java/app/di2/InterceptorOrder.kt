package app.di2

import app.network.AuthInterceptor as AuthTokenInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import kotlin.comparisons.compareValues

/**
 * Reorders the interceptors of this builder; call it right before `build()`.
 */
internal fun OkHttpClient.Builder.orderInterceptors(): OkHttpClient.Builder =
    sortInterceptorsAuthLast(this)

/**
 * Stable-sorts the interceptor list of [builder] so that every [AuthTokenInterceptor]
 * implementer is moved to the end, while all other interceptors keep their relative
 * insertion order.
 */
private fun sortInterceptorsAuthLast(builder: OkHttpClient.Builder): OkHttpClient.Builder {
    val interceptors = builder.interceptors()
    // Zero or one interceptor cannot change order, so sorting is skipped.
    if (interceptors.size > 1) {
        interceptors.sortWith(
            Comparator { a: Interceptor, b: Interceptor ->
                val orderOfA = if (a is AuthTokenInterceptor) 1 else 0
                val orderOfB = if (b is AuthTokenInterceptor) 1 else 0
                // Equal keys compare as 0, so [A, T, B] with only T an AuthTokenInterceptor
                // becomes [A, B, T].
                compareValues(orderOfA, orderOfB)
            },
        )
    }
    return builder
}
