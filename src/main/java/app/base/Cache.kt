package app.base

/**
 * Keeps one value in memory: empty until the first put, then the last value put. get() is only
 * meaningful once isCached is true.
 */
class Cache<T> {
    private var value: T? = null

    var isCached: Boolean = false
        private set

    fun put(value: T) {
        this.value = value
        isCached = true
    }

    @Suppress("UNCHECKED_CAST")
    fun get(): T = value as T
}
