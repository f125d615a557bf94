/*
 * Returns the lowercase hexadecimal SHA-1 digest of a string's UTF-8 bytes, always 40 characters
 * long.
 */
package app.utils

import java.security.MessageDigest

object Sha1Hasher {
    fun sha1Hex(input: String): String {
        val md = MessageDigest.getInstance("SHA-1")
        val digest = md.digest(input.toByteArray())
        val hexChars = "0123456789abcdef"
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            // Masking drops the sign, so a byte of -1 becomes 255 and is written as "ff".
            val v = b.toInt() and 0xFF
            sb.append(hexChars[v shr 4])
            sb.append(hexChars[v and 0x0F])
        }
        return sb.toString()
    }
}
