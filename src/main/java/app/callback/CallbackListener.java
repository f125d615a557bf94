/*
 * Callback methods, taking no arguments except onError's Throwable, that report sign-in states,
 * input errors and navigation requests.
 */
package app.callback;

public interface CallbackListener {

    void configureSoftInput();

    void onError(Throwable t);

    void onSignedIn();

    void disableSignIn();

    void openSignUp();

    void enableSignIn();

    void showInvalidEmail();

    void showLoading();

    void openForgotPassword();

    void askBirthdate();

    void showInvalidPassword();

}
