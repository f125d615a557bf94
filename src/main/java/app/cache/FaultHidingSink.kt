package app.cache

import java.io.IOException
import un.e_2
import un.n_2
import un.r0_2

/**
 * Forwarding sink that reports I/O failures to [onException] instead of throwing,
 * and discards further writes once a failure has been seen.
 */
class FaultHidingSink(
    delegate: r0_2,
    private val onException: (IOException) -> Unit,
) : n_2(delegate) {
    /**
     * Set on the first failure and never cleared, so every later write is dropped.
     */
    private var failed = false

    override fun close() {
        try { super.close() } catch (e: IOException) { failed = true; onException(e) }
    }

    override fun flush() {
        try { super.flush() } catch (e: IOException) { failed = true; onException(e) }
    }

    override fun y(source: e_2, byteCount: Long) {
        // Skipping still drains the source, so callers see the bytes as consumed.
        if (failed) { source.skip(byteCount); return }
        try { super.y(source, byteCount) } catch (e: IOException) { failed = true; onException(e) }
    }
}
