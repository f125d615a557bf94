package collectionutils

/**
 * Holds one value once it has been loaded; reading it before then throws.
 */
class DataCache<T : Any> {
    private var value: T? = null

    val data: T
        get() = value ?: throw IllegalStateException("No data cached yet")

    fun hasData(): Boolean = value != null

    fun update(data: T) {
        value = data
    }
}
