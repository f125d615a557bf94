package app.ui5

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** Runs [work] on the io scheduler and hands its result or failure to the main thread. */
fun <T> runInBackground(work: () -> T, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Subscription =
    Observable.fromCallable { work() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onSuccess(it) }, { onError(it) })
