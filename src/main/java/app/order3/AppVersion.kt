/*
 * Wraps a dotted numeric version string and orders versions part by part, padding the shorter one
 * with zeros, so 1.2 equals 1.2.0.
 */
package app.order3

class AppVersion(val version: String) : Comparable<AppVersion> {
    init {
        require(version.matches(Regex("[0-9]+(\\.[0-9]+)*"))) { "Invalid version format" }
    }

    override fun compareTo(other: AppVersion): Int {
        val thisParts = this.version.split("\\.".toRegex())
        val otherParts = other.version.split("\\.".toRegex())

        val length = thisParts.size.coerceAtLeast(otherParts.size)
        // Parts are compared as integers, not text; for example, 1.10 against 1.9 compares 1 with
        // 1, then 10 with 9, and returns 1.
        for (i in 0..<length) {
            val thisPart = if (i < thisParts.size) thisParts[i].toInt() else 0
            val otherPart = if (i < otherParts.size) otherParts[i].toInt() else 0
            if (thisPart < otherPart) return -1
            if (thisPart > otherPart) return 1
        }
        return 0
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || javaClass != obj.javaClass) return false
        val other = obj as AppVersion
        return this.compareTo(other) == 0
    }

    override fun hashCode(): Int {
        // Leading zeros and trailing empty parts are dropped, so versions that compareTo treats as
        // equal, such as 1.0 and 1, also hash alike.
        return version.split("\\.".toRegex()).map { it.trimStart('0') }.dropLastWhile { it.isEmpty() }.hashCode()
    }

    override fun toString(): String {
        return "Version(version=$version)"
    }
}
