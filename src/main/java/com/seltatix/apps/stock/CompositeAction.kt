/*
 * Calls every wrapped action in order; runCatching keeps one failure from halting the rest.
 */
package com.seltatix.apps.stock

import rx.functions.Action1

internal class CompositeAction<T>(
    private vararg val actions: Action1<T>
): Action1<T> {
    override fun call(t: T) {
        actions.forEach { action -> runCatching { action.call(t) } }
    }
}
