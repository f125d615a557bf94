/*
 * Decompresses a Brotli okio Buffer into a new Buffer. Any failure is swallowed, and whatever was
 * decoded so far, possibly nothing, is returned.
 */
package com.lanvotro.instrument.internal;

import okio.Buffer;
import okio.Okio;

import org.brotli.dec.BrotliInputStream;

public final class BrotliDecoder {
    public static Buffer decompress(Buffer compressed) {
        Buffer decompressed = new Buffer();
        try {
            decompressed.writeAll(Okio.source(new BrotliInputStream(compressed.inputStream())));
        } catch (Throwable th) {
        }
        return decompressed;
    }
}
