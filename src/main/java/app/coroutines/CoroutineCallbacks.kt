/*
 * Hooks RequestRunner calls to report errors and schedule relaunched requests.
 */
package app.coroutines

interface CoroutineCallbacks {
    fun reportError(error: java.lang.Exception)
    fun dispatchRequest(block: () -> Unit)
    fun dispatchRetry(block: () -> Unit)
    fun dispatchBlocking(block: () -> Unit)
}
