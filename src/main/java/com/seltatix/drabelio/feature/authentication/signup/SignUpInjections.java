/*
 * Assigns the repository straight to the activity's extensionsRepository field, which must be
 * visible within this package.
 */
package com.seltatix.drabelio.feature.authentication.signup;

import com.seltatix.sdk.drabelio.api.DrabeLioExtensionsRepository;

public final class SignUpInjections {
    public static void injectRepository(SignUpActivity theActivity, DrabeLioExtensionsRepository extensionsRepository) {
        theActivity.extensionsRepository = extensionsRepository;
    }
}
