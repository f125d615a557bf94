/*
 * Runs suspend requests in the given scope and routes their failures to CoroutineCallbacks.
 * SSLException goes to dispatchRetry; ServiceException goes to dispatchBlocking or
 * dispatchRequest, depending on whether the request came through launchBlocking or launch; any
 * other Exception goes to reportError. Each dispatch receives a block that relaunches the same
 * request, and the callbacks decide when to run it. The ServiceException path keeps the original
 * launch mode, while the SSL retry always relaunches through launch.
 */
package app.coroutines

import app.errors.ServiceException
import javax.net.ssl.SSLException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RequestRunner(val scope: CoroutineScope, val exceptionHandler: CoroutineCallbacks) {

    fun launch(request: suspend () -> Unit) {
        scope.launch {
            runRequest(request, blocking =  false)
        }
    }

    fun launchBlocking(request: suspend () -> Unit) {
        scope.launch {
            runRequest(request, blocking = true)
        }
    }

    private suspend fun runRequest(block: suspend () -> Unit, blocking: Boolean) {
        try {
            block.invoke()
        } catch (e: SSLException) {
            // let the callbacks decide when to relaunch the request
            exceptionHandler.dispatchRetry {
                launch(block)
            }
        } catch (e: ServiceException) {
            if (blocking) {
                exceptionHandler.dispatchBlocking {
                    launchBlocking(block)
                }
            } else {
                exceptionHandler.dispatchRequest {
                    launch(block)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown before the generic Exception catch below, so that cancelling the scope ends
            // the coroutine instead of being reported as an error.
            throw e
        } catch (e: Exception) {
            exceptionHandler.reportError(e)
        }
    }
}
