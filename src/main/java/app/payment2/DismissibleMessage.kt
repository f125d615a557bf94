/*
 * Holds a message plus a callback that runs in place of a dialog when dismissal is allowed; an int
 * message is wrapped as resource text.
 */
package app.payment2

import app.text.ErrorMessage
import app.text.ResourceTextSource

class DismissibleMessage(
    title: Int,
    message: ErrorMessage,
    val dismissAction: () -> Unit
) : Message2(title, message) {

    constructor(title: Int, message: Int, dismissAction: () -> Unit) : this(title, ResourceTextSource(message), dismissAction) {}
}
