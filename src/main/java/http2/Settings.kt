/*
 * Holds up to ten integer settings indexed by id, with a bit mask recording which ids have been
 * set. The typed getters return a default when their bit is clear. merge copies only the entries
 * the other instance has set.
 */
package http2

public class Settings {

    // Bit n is set when values[n] holds a value.
    private var presentFlags: Int = 0
    private val values = IntArray(10)

    /**
     * Does not check presence, so an unset id reads 0, and an id outside 0..9 throws.
     */
    operator fun get(id: Int): Int = values[id]

    public fun getHeaderTableSize(): Int = if (presentFlags and 0x2 != 0) values[1] else -1

    public fun getMaxFrameSize(): Int = if (presentFlags and 0x80 != 0) values[7] else 0xffff

    public fun getMaxConcurrentStreams(): Int = if (presentFlags and 0x10 != 0) values[4] else Integer.MAX_VALUE

    public fun getWindowSize(defaultValue: Int): Int = if (presentFlags and 0x20 != 0) values[5] else defaultValue

    public fun isSet(id: Int): Boolean = presentFlags and (1 shl id) != 0

    public fun merge(other: Settings) {
        for (i in 0..9) {
            if (other.isSet(i)) set(i, other[i])
        }
    }

    public operator fun set(id: Int, value: Int): Settings {
        // An id outside 0..9, such as 10, is ignored and leaves the flags unchanged.
        if (id < 0 || id >= values.size) return this

        presentFlags = presentFlags or (1 shl id)
        values[id] = value
        return this
    }

    public fun size(): Int = Integer.bitCount(presentFlags)

    public companion object
}
