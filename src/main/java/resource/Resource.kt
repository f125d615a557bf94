package resource

/**
 * A value delivered to observers (LiveData / Rx). [data] may be null (no value yet, or none).
 * Used also as a one-shot event: [getContentIfNotHandled] hands the content out once.
 */
open class Resource<out T>(private val content: T?) {

    private var handled = false

    val data: T? get() = content

    val value: T? get() = content

    val hasValue: Boolean get() = content != null

    fun data(): T? = content

    fun hasData(): Boolean = content != null

    /** True for [Content], the state that carries an error to show (see DeliveryAdapter). */
    fun isError(): Boolean = this is Content

    /** The content the first time it is asked for; null afterwards. */
    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }

    fun peekContent(): T? = content

    override fun toString(): String = "${javaClass.simpleName}($content)"

    /** Nothing loaded yet. */
    object Idle : Resource<Nothing>(null)

    /** Loaded, and there is nothing. */
    object Empty : Resource<Nothing>(null)

    class Value<out T>(value: T) : Resource<T>(value)

    class Content<out T>(value: T) : Resource<T>(value)

    class Success<out T>(value: T) : Resource<T>(value)
}
