package app.cache

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * Forwarding sink that reports I/O failures to [onException] instead of throwing,
 * and discards further writes once a failure has been seen.
 */
class FaultHidingSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit,
) : ForwardingSink(delegate) {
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

    override fun write(source: Buffer, byteCount: Long) {
        // Skipping still drains the source, so callers see the bytes as consumed.
        if (failed) { source.skip(byteCount); return }
        try { super.write(source, byteCount) } catch (e: IOException) { failed = true; onException(e) }
    }
}
