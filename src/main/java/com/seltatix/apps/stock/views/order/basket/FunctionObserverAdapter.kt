/*
 * Wraps a Kotlin lambda as a LiveData Observer and passes each onChanged value to it.
 */
package com.seltatix.apps.stock.views.order.basket

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter<T : Any>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Equality depends only on the wrapped function, so two adapters around the same lambda
     * compare equal and share a hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
