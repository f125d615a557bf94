/*
 * Runs a block on one scheduler (io by default) and hands its outcome to callbacks on another (the
 * main thread by default), returning a Subscription the caller can unsubscribe. subscribeWithError
 * wraps a Unit block in a Completable, and subscribeWithResult wraps a value-returning block in a
 * Single. In both, a throw from the block is logged with Timber and delivered to doOnError on the
 * observe scheduler.
 */
package app.order3

import rx.Completable
import rx.CompletableSubscriber
import rx.Scheduler
import rx.Single
import rx.SingleSubscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

fun subscribeWithError(subscribeThread: Scheduler = Schedulers.io(),
                       observeThread: Scheduler = AndroidSchedulers.mainThread(),
                       action: () -> Unit,
                       doOnCompleted: () -> Unit,
                       doOnError: (e: Throwable) -> Unit): Subscription {

    return Completable.create { emitter -> runAction(action, emitter) }
            .subscribeOn(subscribeThread)
            .observeOn(observeThread)
            .subscribe({ runCompletion(doOnCompleted) }, { e -> invokeHandler(doOnError, e)})
}

/**
 * Catching Throwable routes even Errors to onError, and onCompleted is skipped when the action
 * throws.
 */
private inline fun runAction(action: () -> Unit, emitter: CompletableSubscriber) {
    try {
        action()
        emitter.onCompleted()
    } catch (e: Throwable) {
        Timber.e(e)
        emitter.onError(e)
    }
}

private inline fun runCompletion(doOnCompleted: () -> Unit) {
    doOnCompleted()
}

private inline fun <T> invokeHandler(handler: (T) -> Unit, e: T) {
    handler(e)
}

fun <T> subscribeWithResult(subscribeThread: Scheduler = Schedulers.io(),
                       observeThread: Scheduler = AndroidSchedulers.mainThread(),
                       action: () -> T,
                       doOnSuccess: (result: T) -> Unit,
                       doOnError: (e: Throwable) -> Unit): Subscription {

    return Single.create<T> { subscriber -> runResultAction(action, subscriber) }
            .subscribeOn(subscribeThread)
            .observeOn(observeThread)
            .subscribe({invokeSuccess(doOnSuccess, it)}, {invokeError(doOnError, it)})
}

private fun <T> runResultAction(action: () -> T, subscriber: SingleSubscriber<in T>)  {

    // Unlike runAction, skips the action when the subscriber has already unsubscribed, so
    // cancelled work never starts.
    if (!subscriber.isUnsubscribed) {
        try {
            // action() runs before onSuccess is called, so a throw from it never reaches
            // onSuccess.
            subscriber.onSuccess(action())
        } catch (e: Throwable) {
            Timber.e(e)
            subscriber.onError(e)
        }
    }
}


private inline fun <T> invokeSuccess(handler: (T) -> Unit, result: T) {
    handler(result)
}

private fun invokeError(handler: (e: Throwable) -> Unit, e: Throwable) {
    handler(e)
}
