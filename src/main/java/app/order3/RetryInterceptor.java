/*
 * OkHttp interceptor that reissues the same request up to maxRetries times until a successful
 * response arrives. It then returns the final response, or rethrows the error from the final
 * attempt.
 */
package app.order3;

import com.seltatix.drabelio.common.ChainedException;

import java.io.IOException;
import java.io.InterruptedIOException;

import logging.Logger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {

    private int maxRetries;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    // Repeats the request until it succeeds or maxRetries attempts have been made
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response = null;
        boolean successful = false;

        int retryCount = 0;
        Throwable ex = null;
        while (!successful && retryCount < maxRetries) {
            try {
                if (response != null) {
                    // Closes the previous unsuccessful response before retrying, so its body does
                    // not stay open.
                    response.close();
                }
                response = chain.proceed(request);
                successful = response != null && response.isSuccessful();
                // Attempts that throw and attempts that return both count, so maxRetries caps the
                // total calls. With zero or less, the loop never runs and null is returned.
                retryCount++;
                // A later response clears an earlier exception. With 3 tries of throw, throw, then
                // HTTP 500, the 500 response is returned instead of an error.
                ex = null;
            } catch (Throwable t) {
                ex = t;
                Logger.logError(ex, "Request(" + chain.request().url() + ") is not successful - " + retryCount);
                retryCount++;
            }
        }

        if(ex instanceof InterruptedIOException) {
            // Interrupted or timed-out I/O is rethrown unwrapped; any other final error is wrapped
            // in ChainedException.
            throw (InterruptedIOException)ex;
        } else if(ex != null) {
            throw new ChainedException(ex);
        }
        // otherwise just pass the original response on
        return response;
    }
}
