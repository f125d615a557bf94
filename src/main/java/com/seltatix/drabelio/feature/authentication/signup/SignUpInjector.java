/*
 * Declares the one injection call a generated component performs on a SignUpActivity.
 */
package com.seltatix.drabelio.feature.authentication.signup;

public interface SignUpInjector {
    void injectActivity(SignUpActivity activity);

}
