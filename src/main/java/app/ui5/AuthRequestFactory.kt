package app.ui5

import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Runs a blocking auth call on the io scheduler and hands its result or error to the callbacks
 * on the main thread.
 */
object AuthRequestFactory {
    fun <T> create(call: () -> T, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Subscription =
        Single.fromCallable { call() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { onError(it) })

    fun <T> execute(call: () -> T, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        create(call, onSuccess, onError)
    }
}
