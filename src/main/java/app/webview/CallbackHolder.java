/*
 * Mutable holder pairing a result callback with its challenge event; both fields start null.
 */
package app.webview;

public final class CallbackHolder {
   public ResultCallback callback;
   public ChallengeEvent request;
}
