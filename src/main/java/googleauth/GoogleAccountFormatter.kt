package googleauth

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

object GoogleAccountFormatter {
    /**
     * Provides a readable string of the details of a Google sign-in account,
     * showing only the first and last five characters of its ID token.
     */
    @JvmStatic
    fun describe(account: GoogleSignInAccount): String {
        // A null idToken prints as "null..null". An 8-character token "abcdefgh" gives
        // "abcde..defgh" with overlap.
        return with(account) {
            "[${id}, ${idToken?.take(5)}..${idToken?.takeLast(5)}, " +
                "$email, $givenName, $familyName]"
        }
    }
}
