// Sign-in stand-in for GoogleAuthUtil (play-services-auth-base): the real token call reaches Google Play services and Google's servers.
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
