/*
 * Replaces the session headers with the given map while holding the controller's mutex.
 */
package session2

import kotlinx.coroutines.sync.withLock

class CustomDataSetter(val outer: SessionController, val newMap: HashMap<String, String>)

suspend fun CustomDataSetter.invoke() {
    outer.mutex.withLock {
        outer.session.headers = newMap
    }
}
