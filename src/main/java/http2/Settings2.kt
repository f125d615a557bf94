/*
 * Holds up to ten integer settings indexed by id, plus a bit mask recording which ids were
 * assigned. The getters fall back to fixed defaults for unset ids, and merge copies only the ids
 * that the other instance has assigned.
 */
package http2

class Settings2 {
    // Bit i is set when values[i] holds a value.
    private var presentFlags: Int = 0
    private val values: IntArray = IntArray(10)

    fun getValue(id: Int) = values[id]

    fun getHeaderTableSize() = if (presentFlags and 2 != 0) values[1] else -1

    fun getInitialWindowSize() = if (presentFlags and 0x80 != 0) values[7] else 65535

    fun getMaxConcurrentStreams() = if (presentFlags and 0x10 != 0) values[4] else 0x7fffffff

    fun getMaxFrameSize(defaultValue: Int) = if (presentFlags and 0x20 != 0) values[5] else defaultValue

    fun isSet(id: Int): Boolean {
        return presentFlags and (1 shl id) != 0
    }

    fun merge(other: Settings2) {
        for (i in 0 until 10) {
            if (other.isSet(i)) {
                set(i, other.getValue(i))
            }
        }
    }

    fun set(id: Int, value: Int): Settings2 {
        // Ids outside 0..9 are silently ignored. For example, set(5, 16384) sets bit 0x20, so
        // getMaxFrameSize then returns 16384 instead of its default.
        if (id in 0 until values.size) {
            presentFlags = presentFlags or (1 shl id)
            values[id] = value
        }
        return this
    }

    fun size() = Integer.bitCount(presentFlags)

    companion object
}
