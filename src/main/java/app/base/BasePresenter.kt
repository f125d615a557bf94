package app.base

import app.coroutines.CoroutineScope
import app.coroutines.Dispatchers
import app.coroutines.cancelScope
import app.coroutines.isScopeActive
import app.coroutines.newScope
import rx.Subscription
import rx.subscriptions.CompositeSubscription as SubscriptionBag

abstract class BasePresenter<T> {

    var view: T? = null
        private set(value) {
            field = value
        }

    private val subscriptions = SubscriptionBag()

    var scope: CoroutineScope = newScope(Dispatchers.scopeDispatcher())
        private set

    private fun clearSubscriptions() {
        if (!subscriptions.isUnsubscribed) {
            subscriptions.clear()
        }
    }

    /**
     * Cancels the scope; the next attachView builds a new one on the attach dispatcher.
     */
    fun detachView() {
        this.view = null
        clearSubscriptions()
        scope.cancelScope()
    }

    protected fun addSubscription(subscription: Subscription) {
        subscriptions.add(subscription)
    }

    fun attachView(view: T) {
        // Lets a detached presenter be attached again with a live scope.
        if (!this.scope.isScopeActive()) {
            scope = newScope(Dispatchers.attachDispatcher())
        }
        this.view = view
    }

    /**
     * Throws NullPointerException when no view is attached, e.g. after detachView.
     */
    fun requireView() = view!!
}
