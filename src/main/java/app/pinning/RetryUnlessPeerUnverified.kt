package app.pinning

import hl.r_2
import javax.net.ssl.SSLPeerUnverifiedException
import kl.c_2

// Retries every failure except a certificate pin mismatch.
object RetryUnlessPeerUnverified : (r_2.f_2, c_2, Throwable) -> Boolean {
    override fun invoke(retry: r_2.f_2, request: c_2, cause: Throwable): Boolean {
        // Returning false stops retrying. Any other throwable, not just I/O errors, is retried.
        return cause !is SSLPeerUnverifiedException
    }
}
