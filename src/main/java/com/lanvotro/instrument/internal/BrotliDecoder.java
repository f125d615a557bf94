package com.lanvotro.instrument.internal;

import org.brotli.dec.BrotliInputStream;

public final class BrotliDecoder {
    /**
     * Any failure is swallowed, and the caller gets the freshly constructed result object.
     */
    public static un.e_2 decompress(un.e_2 compressed) {
        un.e_2 decompressed = new un.e_2();
        try {
            decompressed.b0(un.f0_2.k(new BrotliInputStream(compressed.R0())));
        } catch (Throwable th) {
        }
        return decompressed;
    }
}
