package app.googlepay

import pm.n0_2

/**
 * Wraps [block] into a coroutine body that ignores its scope and just runs the block.
 */
public fun suspendBlockLambda(block: suspend () -> Unit): suspend n0_2.() -> Unit = { block() }
