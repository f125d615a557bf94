/*
 * Contract for a value that can be set, read as nullable, or observed as a stream.
 */
package app.json2

import rx.Observable as CollectionQuery

interface ValueHolder<T> {

    fun observe(): CollectionQuery<T>

    fun setValue(value: T)

    fun get(): T?

}
