/*
 * Holds a presenter's attached view, an RxJava subscription bag and a main-thread coroutine scope.
 * attachView sets the view and builds a fresh scope if the previous one was cancelled. detachView
 * clears the view, unsubscribes everything and cancels the scope, so a presenter can be attached
 * and detached repeatedly.
 */
package app.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import rx.Subscription
import rx.subscriptions.CompositeSubscription as SubscriptionBag

abstract class BasePresenter<T> {

    var view: T? = null
        private set(value) {
            field = value
        }

    private val subscriptions = SubscriptionBag()

    var scope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())
        private set

    private fun clearSubscriptions() {
        // clear unsubscribes the current subscriptions but keeps the bag usable for later
        // addSubscription calls.
        if (!subscriptions.isUnsubscribed) {
            subscriptions.clear()
        }
    }

    fun detachView() {
        this.view = null
        clearSubscriptions()
        scope.cancel()
    }

    protected fun addSubscription(subscription: Subscription) {
        subscriptions.add(subscription)
    }

    fun attachView(view: T) {
        if (!this.scope.isActive) {
            scope = CoroutineScope(Dispatchers.Main + Job())
        }
        this.view = view
    }

    /**
     * Throws NullPointerException when called while no view is attached.
     */
    fun requireView() = view!!
}
