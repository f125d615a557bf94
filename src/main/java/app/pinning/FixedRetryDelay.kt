package app.pinning

import hl.r_2

object FixedRetryDelay : (r_2.b_2, Int) -> Long {
    override fun invoke(delayMillis: r_2.b_2, attempt: Int): Long {
        // Every attempt waits one second. The attempt number is ignored, so there is no backoff.
        return 1000
    }
}
