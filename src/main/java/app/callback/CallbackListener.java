package app.callback;

/**
 * Implementers must provide every method, since none has a default.
 */
public interface CallbackListener {

    void onLoading();

    void onError(Throwable t);

    void onSuccess();

    void onEmpty();

    void onStart2();

    void onResume2();

    void onPause2();

    void onComplete();

    void onFinish();

    void onRetry();

    void onDismiss();

}
