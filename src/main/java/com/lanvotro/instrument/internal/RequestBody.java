/*
 * Payload body: raw bytes to send, plus an encoded string for recording.
 */
package com.lanvotro.instrument.internal;

public interface RequestBody {
    byte[] getBytes();

    String getEncoded();
}
