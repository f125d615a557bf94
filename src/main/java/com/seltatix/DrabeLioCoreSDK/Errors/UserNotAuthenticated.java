package com.seltatix.DrabeLioCoreSDK.Errors;

/**
 * Thrown by AuthManager when a token is asked for while nobody is signed in.
 */
public class UserNotAuthenticated extends DrabeLioException {
    public UserNotAuthenticated() {
        super("User is not authenticated");
    }
}
