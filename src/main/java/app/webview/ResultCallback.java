/*
 * Callback that receives a challenge event as its result.
 */
package app.webview;

public interface ResultCallback {
    void onResult(ChallengeEvent result);
}
