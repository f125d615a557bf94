// Sign-in stand-in for GoogleAuthUtil (com.google.android.gms:play-services-auth-base, not served here).
// No Google server is reached: the token names the signed-in account, for the stand-in servers.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, Account account, String scope) {
        return "google-token:" + account.name;
    }
}
