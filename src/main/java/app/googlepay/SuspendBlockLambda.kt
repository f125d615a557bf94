package app.googlepay

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps [block] into a coroutine body that ignores its scope and just runs the block.
 */
public fun suspendBlockLambda(block: suspend () -> Unit): suspend CoroutineScope.() -> Unit = { block() }
