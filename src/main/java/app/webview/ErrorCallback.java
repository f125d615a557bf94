/*
 * Callback invoked with a challenge event when an error occurs.
 */
package app.webview;

public interface ErrorCallback {
    void onError(ChallengeEvent result);
}
