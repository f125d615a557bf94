// Stands in for the profile/auth server the app reaches through app.network.ProfileApi and
// RefreshApi (base: string drabelioApiUrl): sign up, log in, social sign-in (SSO), token exchange,
// get/update profile, change and reset password, refresh and log out. Tokens expire
// (stubs.tokenTtlSeconds) and are renewed with the refresh token.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static stubs.StubServer.obj;
import static stubs.StubServer.str;

final class ProfileApi implements StubServer.Api {

    private final Accounts acc;

    ProfileApi(StubServer s) {
        this.acc = s.accounts;
    }

    static StubServer.ApiError error(int status, int num, String message) {
        return new StubServer.ApiError(status, obj("error", obj("code", num, "num", num, "message", message)));
    }

    static StubServer.ApiError fieldError(String field, String message) {
        return new StubServer.ApiError(422, obj("errors", obj(field, java.util.List.of(message))));
    }

    static StubServer.ApiError badToken() {
        return error(401, 101, "Invalid or expired token");
    }

    /** The profile as the app reads it (DrabeLioUser): the stub's own fields left out. */
    static JsonObject profile(JsonObject u) {
        JsonObject p = u.deepCopy();
        p.remove("password");
        p.remove("oloToken");
        p.remove("state");
        return p;
    }

    private JsonObject signedIn(JsonObject u) {
        return obj("authToken", acc.issue(u), "profile", profile(u));
    }

    private JsonObject user(StubServer.Req r) {
        JsonObject u = acc.userFor(r.bearer());
        if (u == null) throw badToken();
        return u;
    }

    private static final String[] EDITABLE = {"firstName", "lastName", "phone", "email", "birthday", "zipCode",
            "address", "city", "state", "emailOptIn", "smsOptIn", "marketingSms", "pushOptIn", "pushPromoOptIn",
            "pushTransactionalOptIn", "favouriteLocationExtrefs", "profileFieldAnswers", "termsAndConditions",
            "complianceOptIn", "followUps", "upsell", "gcmToken", "apnToken", "gcmTokenReadability",
            "externalSource", "externalSourceId"};

    private static void copyFields(JsonObject from, JsonObject to) {
        for (String k : EDITABLE) {
            if (from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k).deepCopy());
        }
        if (from.has("marketingSms") && !from.get("marketingSms").isJsonNull()) to.add("smsOptIn", from.get("marketingSms"));
        if (to.has("birthday")) to.addProperty("hasBirthdayCaptured", !str(to, "birthday", "").isEmpty());
    }

    private JsonObject create(JsonObject body, String email) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", "u-" + StubServer.randomDigits(6));
        u.addProperty("email", email);
        copyFields(body, u);
        u.addProperty("barCode", String.valueOf(StubServer.randomDigits(9)));
        u.addProperty("createdAt", java.time.Instant.now().toString());
        u.add("state", obj("points", 0, "banked", 0.0));
        acc.users.put(str(u, "userId", ""), u);
        return u;
    }

    @Override
    public JsonElement handle(StubServer.Req r) {
        JsonObject b = r.body;
        if (r.match("POST", "profiles/login") != null) {
            JsonObject u = acc.byEmail(str(b, "email", ""));
            if (u == null || !str(u, "password", "\0").equals(str(b, "password", "")))
                throw error(400, 3, "Invalid email or password");
            copyFields(obj("gcmToken", b.get("gcmToken"), "apnToken", b.get("apnToken")), u);
            return signedIn(u);
        }
        if (r.match("POST", "profiles") != null) {
            String email = str(b, "email", "").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw error(400, 4, "A valid email is required");
            if (acc.byEmail(email) != null) throw error(400, 5, "An account with this email already exists");
            String pw = str(b, "password", "");
            if (pw.length() < 8) throw error(400, 6, "Password must be at least 8 characters");
            if (str(b, "firstName", "").isEmpty() || str(b, "lastName", "").isEmpty())
                throw error(400, 7, "First and last name are required");
            JsonObject u = create(b, email);
            u.addProperty("password", pw);
            return signedIn(u);
        }
        if (r.match("POST", "profiles/sso") != null) {
            String provider = str(b, "provider", ""), providerToken = str(b, "providerToken", "");
            if (provider.isEmpty() || providerToken.isEmpty()) throw error(400, 8, "Provider and token are required");
            String providerUserId = str(b, "providerUserId", providerToken);
            JsonObject u = null;
            for (JsonObject x : acc.users.values())
                if (provider.equals(str(x, "provider", null)) && providerUserId.equals(str(x, "providerUserId", null))) u = x;
            if (u == null && !str(b, "email", "").isEmpty()) u = acc.byEmail(str(b, "email", ""));
            if (u == null) {
                if (str(b, "email", "").isEmpty()) throw error(400, 4, "A valid email is required");
                u = create(b, str(b, "email", ""));
            }
            u.addProperty("provider", provider);
            u.addProperty("providerUserId", providerUserId);
            if (provider.equalsIgnoreCase("facebook")) u.addProperty("facebookSignup", true);
            return signedIn(u);
        }
        if (r.match("POST", "profiles/token-exchange") != null) {
            for (JsonElement e : StubServer.list(b, "tokens")) {
                String t = str(e.getAsJsonObject(), "token", "");
                JsonObject u = acc.userFor(t);
                if (u == null)
                    for (JsonObject x : acc.users.values()) if (t.equals(str(x, "oloToken", null))) u = x;
                if (u != null) return obj("authToken", acc.issue(u));
            }
            throw badToken();
        }
        if (r.match("POST", "profiles/refresh") != null) {
            JsonObject t = acc.refresh(r.bearer());
            if (t == null) throw badToken();
            return t;
        }
        if (r.match("POST", "profiles/resetpassword") != null) {
            JsonObject u = acc.byEmail(str(b, "email", ""));
            if (u != null) StubServer.list(u.getAsJsonObject("state"), "passwordResets").add(java.time.Instant.now().toString());
            return JsonNull.INSTANCE;
        }
        if (r.match("GET", "profiles") != null) {
            return signedIn(user(r));
        }
        if (r.match("PUT", "profiles") != null) {
            JsonObject u = user(r);
            String email = str(b, "email", str(u, "email", ""));
            JsonObject other = acc.byEmail(email);
            if (other != null && other != u) throw error(400, 5, "An account with this email already exists");
            copyFields(b, u);
            return signedIn(u);
        }
        if (r.match("POST", "profiles/changepassword") != null) {
            JsonObject u = user(r);
            // Validation failures answer 422 with {errors: {field: [messages]}}, the form ChangePasswordApi reads.
            if (!str(u, "password", "\0").equals(str(b, "currentPassword", "")))
                throw fieldError("currentPassword", "Current password is incorrect");
            String pw = str(b, "newPassword", "");
            if (!pw.equals(str(b, "newPasswordConfirmation", pw))) throw fieldError("newPasswordConfirmation", "Passwords do not match");
            if (pw.length() < 8) throw fieldError("newPassword", "Password must be at least 8 characters");
            u.addProperty("password", pw);
            return JsonNull.INSTANCE;
        }
        if (r.match("DELETE", "profiles/logout") != null) {
            acc.revoke(r.bearer(), user(r));
            return JsonNull.INSTANCE;
        }
        return null;
    }
}
