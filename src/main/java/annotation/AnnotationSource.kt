/*
 * Contract for a source that lists its items and entries as untyped values.
 */
package annotation

interface AnnotationSource {
    fun getItems(): List<Any>

    fun getEntries(): List<Any>
}
