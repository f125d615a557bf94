/*
 * Drives a sign-in screen. It gates the sign-in button on the typed credentials, validates them on
 * submit and packs them into attributes. The sign-in call runs on an IO thread and its result is
 * handled on the main thread. A profile with a captured birthday completes login through
 * analytics, start-screen navigation and onSignedIn; otherwise the view is asked for a birthdate.
 * handleUserLogin stores the auth method in user, and saveSessionAndNavigate reads it later, so
 * that method does nothing until a sign-in result has arrived.
 */
package com.seltatix.drabelio.feature.authentication.signin;

import android.content.Intent;
import android.text.TextUtils;

import app.auth.method.AuthMethod;
import app.auth.method.Route;
import app.callback.CallbackListener;
import app.base.BasePresenter;
import app.account2.EligibilityChecker;
import app.account2.ServiceLocator;
import logging.Logger;
import app.drabelio.model.Attributes;
import app.drabelio.model.UserProfile;
import app.userprops.ImmutableUserProperties;
import app.userprops.StringKeyProperty;
import app.userprops.StringLabelProperty;
import app.ui5.Validators;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import rx.Single;
import rx.SingleSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class SignInPresenter extends BasePresenter<CallbackListener> {
    /**
     * Stored only after signIn input passes validation.
     */
    private String email;
    private String password;
    private final Route route;
    /**
     * Null until handleUserLogin runs; the later saveSessionAndNavigate call needs it to track the
     * login.
     */
    private AuthMethod user;

    public SignInPresenter(Route route) {
        this.route = route;
    }

    /**
     * Runs on the IO scheduler through performRequest. The session's result goes to onSuccess, and
     * any Throwable, including one from onSuccess itself, is logged and then handed to onError.
     */
    private static void callLogin(Attributes attributes, SingleSubscriber emitter) {
        try {
            emitter.onSuccess(ServiceLocator.getApi().getSession().signIn(attributes));
        } catch (Throwable e) {
            Logger.error(e);
            emitter.onError(e);
        }
    }

    private void onUserFetched(AuthMethod user, UserProfile profile) {
        // A null birthday flag counts as false, which leads to askBirthdate. The user id is passed on
        // as the token.
        handleUserLogin(user, profile.getUserId(), Boolean.TRUE.equals(profile.getHasBirthdayCaptured()));
    }

    public void disableSignIn() {
        if (getView() != null) {
            getView().disableSignIn();
        }
    }

    public void openSignUp() {
        if (getView() != null) {
            getView().openSignUp();
        }
    }

    public void openForgotPassword() {
        if (getView() != null) {
            getView().openForgotPassword();
        }
    }

    public void onCredentialsChanged(String email, String password) {
        // TextUtils.isEmpty treats null as empty. For example, "a@b" with password "x" enables
        // sign-in, while "ab" or an empty password disables it.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password) || !email.contains("@")) {
            if (getView() != null) {
                getView().disableSignIn();
            }
        } else if (getView() != null) {
            getView().enableSignIn();
        }
    }

    public void signIn(String email, String password) {
        // isInputValid short-circuits, so a bad email shows only the email error and the password
        // is not checked.
        if (isInputValid(email, password)) {
            this.email = email;
            this.password = password;
            // The email goes in as a label property and the password as a key property, and the
            // immutable list then serves as the request's Attributes.
            List userProperties = new ArrayList<>();
            userProperties.add(new StringLabelProperty(email));
            userProperties.add(new StringKeyProperty(password));
            if (getView() != null) {
                getView().configureSoftInput();
                getView().showLoading();
            }
            performRequest(new ImmutableUserProperties(userProperties));
        }
    }

    /**
     * Request code, result code and data are ignored. Only the soft-input mode is set.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (getView() != null) {
            getView().configureSoftInput();
        }
    }

    public void saveSessionAndNavigate(String token) {
        // Both guards must pass, so a call made before handleUserLogin has set user does nothing.
        if (getView() != null && user != null) {
            ServiceLocator.getAnalytics().trackLogin(user, token);
            // The cast requires the view to be a LogInActivity; any other view type throws
            // ClassCastException.
            ServiceLocator.getNavigation().showCorrectStartScreen((LogInActivity) getView(), false, false);
            getView().onSignedIn();
        }
    }

    protected void handleUserLogin(AuthMethod user, String token, boolean hasBirthdayCaptured) {
        this.user = user;
        // For example, a profile whose birthday flag is true completes login at once, while false
        // or null asks for a birthdate and keeps user for saveSessionAndNavigate.
        if (hasBirthdayCaptured) {
            ServiceLocator.getAnalytics().trackLogin(user, token);
            ServiceLocator.getNavigation().showCorrectStartScreen((LogInActivity) getView(), false, false);
            getView().onSignedIn();
        } else {
            getView().askBirthdate();
        }
    }

    protected void handleError(Throwable e) {
        getView().onError(e);
    }

    protected void performRequest(Attributes attributes) {
        // The auth method is derived before the call and captured by the success lambda, pairing
        // it with the profile that comes back.
        AuthMethod user = EligibilityChecker.authMethodFor(attributes);
        // The call runs on Schedulers.io(), and its success or error is delivered on the Android
        // main thread, where the view is touched.
        addSubscription(
            Single
                .create(emitter -> callLogin(attributes, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    (profile) -> onUserFetched(user, (UserProfile) profile),
                    this::handleError));
    }

    protected boolean isEmailValid(String email) {

        final boolean valid = Validators.isValidEmail(email);
        if (!valid) {
            if (getView() != null) {
                getView().showInvalidEmail();
            }
        }
        return valid;
    }

    protected boolean isInputValid(String email, String password) {
        return isEmailValid(email) &&
            isPasswordValid(password);
    }

    protected boolean isPasswordValid(String password) {
        // Valid only when EligibilityChecker.isNotEmpty accepts the password; otherwise the
        // password error is shown.
        final boolean valid = EligibilityChecker.isNotEmpty(password);
        if (!valid) {
            if (getView() != null) {
                getView().showInvalidPassword();
            }
        }
        return valid;
    }
}
