// Stands in for the account store behind the profile/auth server: users (from data.json, then
// signed up ones), their passwords, and the access and refresh tokens it issues with expiry. The
// ordering, loyalty and extensions stand-ins identify the user through the same tokens.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static stubs.StubServer.obj;
import static stubs.StubServer.str;

final class Accounts {

    private static final class Grant {
        final String userId;
        final long expiresAt; // epoch seconds

        Grant(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, Grant> access = new HashMap<>();
    private final Map<String, Grant> refresh = new HashMap<>();
    private final long accessTtl = Long.getLong("stubs.tokenTtlSeconds", 3600L);
    private final long refreshTtl = Long.getLong("stubs.refreshTtlSeconds", 30L * 24 * 3600);

    Accounts(StubServer s) {
        for (JsonElement e : StubServer.list(s.data, "users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            users.put(str(u, "userId", ""), u);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    JsonObject byEmail(String email) {
        for (JsonObject u : users.values()) if (str(u, "email", "").equalsIgnoreCase(email)) return u;
        return null;
    }

    /** A fresh access and refresh token pair, shaped as the app's AuthToken. */
    JsonObject issue(JsonObject user) {
        String id = str(user, "userId", "");
        String token = StubServer.randomToken(20);
        String refreshToken = StubServer.randomToken(24);
        long exp = now() + accessTtl, rexp = now() + refreshTtl;
        access.put(token, new Grant(id, exp));
        refresh.put(refreshToken, new Grant(id, rexp));
        return obj("token", token, "refreshToken", refreshToken, "expiresAt", exp, "refreshTokenExpiresAt", rexp);
    }

    /** The user of a live access token, or null for an unknown or expired one. */
    JsonObject userFor(String token) {
        if (token == null) return null;
        Grant g = access.get(token);
        if (g == null) return null;
        if (g.expiresAt <= now()) {
            access.remove(token);
            return null;
        }
        return users.get(g.userId);
    }

    /** Trades a live refresh token for a new pair; the old refresh token is spent. */
    JsonObject refresh(String refreshToken) {
        Grant g = refreshToken == null ? null : refresh.remove(refreshToken);
        if (g == null || g.expiresAt <= now() || !users.containsKey(g.userId)) return null;
        return issue(users.get(g.userId));
    }

    void revoke(String token, JsonObject user) {
        access.remove(token);
        String id = str(user, "userId", "");
        refresh.values().removeIf(g -> g.userId.equals(id));
        access.values().removeIf(g -> g.userId.equals(id));
    }
}
