/*
 * True only when the list holds at least two elements.
 */
package app.order3

fun <T> List<T>.hasMultipleItems(): Boolean = this.size > 1
