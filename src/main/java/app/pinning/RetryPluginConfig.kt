package app.pinning

import hl.r_2

object RetryPluginConfig : (r_2.a_2) -> Unit {
    override fun invoke(retry: r_2.a_2) {
        retry.p(Integer.MAX_VALUE)
        // Pin mismatches end retrying. Other failures retry every second via FixedRetryDelay.
        retry.r(block = RetryUnlessPeerUnverified)
        retry.l(ConnectionErrorMarker)
        retry.c(block = FixedRetryDelay)
    }
}
