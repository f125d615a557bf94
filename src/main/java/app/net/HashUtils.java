/*
 * Computes the SHA-1 digest of a string's UTF-8 bytes and renders bytes as uppercase hexadecimal,
 * two characters per byte.
 */
package app.net;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    public static String sha1Hex(String str) {
        String s = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] textBytes = str.getBytes("UTF-8");
            md.update(textBytes, 0, textBytes.length);
            byte[] sha1hash = md.digest();
            s = toHex(sha1hash);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // On either checked exception the stack trace is printed and the method returns null,
            // so callers must handle a null result.
            e.printStackTrace();
        }

        return s;
    }

    public static String toHex(byte[] buf) {
        char[] cbuf = new char[buf.length * 2];
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xff turns a signed byte such as -1 into 255, whose high and low
            // nibbles both map to F, giving "FF".
            int val = buf[i] & 0xff;
            cbuf[i * 2] = HEX_DIGITS[val >>> 4];
            cbuf[i * 2 + 1] = HEX_DIGITS[val & 0x0f];
        }
        return new String(cbuf);
    }

    protected static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
}
