/*
 * Keeps handlers per Definition, and raise calls every HandlerNode found for that definition with
 * the value, in list order. A throwing handler does not stop the rest: the first Throwable is
 * kept, later ones are attached to it as suppressed, and it is rethrown after the walk ends.
 */
package app.events

import kotlinx.coroutines.DisposableHandle
import rl.a_2
import um.p_2
import um.r_2

/**
 * A simple event bus implementation
 */
class EventBus {

    private val handlers = a_2<Definition<*>, p_2>()

    @Suppress("UNCHECKED_CAST") // no checks? hope ur definitions are ok
    fun <T> raise(definition: Definition<T>, value: T) {
        // When the lookup yields null, raise returns without calling anything.
        handlers.a(definition)?.let { head ->
            var aggregatedError: Throwable? = null
            // walk the circular handler list until it comes back to the head
            var node = head.k() as r_2
            while (node != head) {
                // Nodes of any other type in the list are passed over.
                if (node is HandlerNode) {
                    try {
                        (node.action as (T) -> Unit)(value)
                    } catch (t: Throwable) {
                        if (aggregatedError != null) {
                            aggregatedError.addSuppressed(t)
                        } else {
                            aggregatedError = t
                        }
                    }
                }
                node = node.l()
            }
            aggregatedError?.let {
                throw it
            }
        }
    }

    private class HandlerNode : r_2(), DisposableHandle {
        lateinit var action: (Nothing) -> Unit

        override fun dispose() {
            o()
        }
    }
}
