/*
 * Base type for messages with an int title and an error text; the second constructor wraps an int
 * resource id as text.
 */
package app.payment2

import app.text.ErrorMessage
import app.text.ResourceTextSource

abstract class Message2(
    val title: Int,
    val message: ErrorMessage
) {

    constructor(title: Int, textResId: Int) : this(title, ResourceTextSource(textResId)) {}
}
