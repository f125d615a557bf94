/*
 * Runs a ThrowingRunnable on a new thread and reports its outcome through an ErrorCallback on the
 * Android main thread: null on success, or the thrown exception on failure. The runnable starts as
 * soon as the chain is subscribed. The delay applies only to the completion notification, so a
 * success is reported delaySeconds after the work ends. The returned Subscription can be
 * unsubscribed to drop a callback that has not yet fired.
 */
package app.core;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

import logging.Logger;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class BackgroundRunner {

    /**
     * Gets null when the runnable finished normally, or the exception it threw.
     */
    public interface ErrorCallback {

        void onComplete(Throwable throwable);
    }

    /**
     * Unlike Runnable, run may throw checked exceptions; any Exception is caught and passed on to
     * the callback.
     */
    public interface ThrowingRunnable {
        void run() throws Exception;
    }

    /**
     * Same as runAsyncDelayed with a zero delay, so the callback fires right after the runnable
     * ends.
     */
    public static Subscription runAsync(final ThrowingRunnable runnable, final ErrorCallback callback) {
        return runAsyncDelayed(runnable, callback, 0);
    }

    public static Subscription runAsyncDelayed(
            final ThrowingRunnable runnable,
            final ErrorCallback callback,
            final long delaySeconds
    ) {
        return Observable.create(new Observable.OnSubscribe<Exception>() {
            @Override
            public void call(Subscriber<? super Exception> subscriber) {

                // With a null runnable neither onCompleted nor onError is called, so the callback never
                // fires.
                if (runnable != null) {
                    try {
                        runnable.run();
                        subscriber.onCompleted();
                    } catch (Exception exc) {
                        // The failure is logged here on the worker thread before it is forwarded,
                        // so it is recorded even when callback is null.
                        Logger.error(exc);
                        subscriber.onError(exc);
                    }
                }
            }
        })
                .delay(delaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Exception>() {
                    @Override
                    public void onCompleted() {
                        if (callback != null) {
                            callback.onComplete(null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) {
                            callback.onComplete(throwable);
                        }
                    }

                    // Never called, because the source signals only completion or error and emits
                    // no items.
                    @Override
                    public void onNext(Exception exception) {
                        // ignore
                    }
                });
    }
}
