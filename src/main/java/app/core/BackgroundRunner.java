package app.core;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

import logging.Logger;
import vo.e_2;
import vo.k_2;
import vo.l_2;

/**
 * Runs a task on a new thread and reports success or failure through a single callback.
 */
public class BackgroundRunner {

    public interface ErrorCallback {

        void onComplete(Throwable throwable);
    }

    public interface ThrowingRunnable {
        void run() throws Exception;
    }

    /**
     * Same as runAsyncDelayed with no delay.
     */
    public static l_2 runAsync(final ThrowingRunnable runnable, final ErrorCallback callback) {
        return runAsyncDelayed(runnable, callback, 0);
    }

    /**
     * delaySeconds is in seconds. The callback gets null on success or the thrown exception on
     * failure. A null callback means nobody is told.
     */
    public static l_2 runAsyncDelayed(
            final ThrowingRunnable runnable,
            final ErrorCallback callback,
            final long delaySeconds
    ) {
        return e_2.c(new e_2.a_2<Exception>() {
            @Override
            public void call(k_2<? super Exception> subscriber) {

                // With a null runnable neither a() nor onError is called, so the callback never
                // fires.
                if (runnable != null) {
                    try {
                        runnable.run();
                        subscriber.a();
                    } catch (Exception exc) {
                        // Failures are logged here as well as handed to the callback.
                        Logger.g(exc);
                        subscriber.onError(exc);
                    }
                }
            }
        })
                .e(delaySeconds, TimeUnit.SECONDS)
                .J(Schedulers.newThread())
                .v(xo.a_2.b())
                .F(new k_2<Exception>() {
                    @Override
                    public void a() {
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

                    // No values are ever emitted, so nothing arrives here.
                    @Override
                    public void d(Exception exception) {
                        // ignore
                    }
                });
    }
}
