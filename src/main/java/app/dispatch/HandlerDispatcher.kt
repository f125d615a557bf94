package app.dispatch

import kotlinx.coroutines.Delay
import pm.l2_2

/**
 * Base class of the main-thread dispatchers, which also implement [Delay].
 */
public sealed class HandlerDispatcher : l2_2(), Delay
