package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Base class of the main-thread dispatchers, which also implement [Delay].
 */
@OptIn(InternalCoroutinesApi::class)
public sealed class HandlerDispatcher : MainCoroutineDispatcher(), Delay
