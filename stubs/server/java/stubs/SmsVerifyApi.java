// Stands in for the SMS verification service (Twilio Verify and Lookup, v2 form; bases: strings
// twillioVerifyBaseUrl and twillioLookupBaseUrl): start a verification (a code is "sent" to the
// outbox), check a code, read a verification, look up a phone number. GET /sms/outbox?to=... shows
// what was sent, in place of the phone.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import static stubs.StubServer.num;
import static stubs.StubServer.obj;
import static stubs.StubServer.str;

final class SmsVerifyApi implements StubServer.Api {

    private final Map<String, JsonObject> byTo = new HashMap<>();
    private final Map<String, JsonObject> bySid = new HashMap<>();
    private final JsonArray outbox = new JsonArray();

    SmsVerifyApi(StubServer s) {
    }

    static StubServer.ApiError error(int status, int code, String message) {
        return new StubServer.ApiError(status, obj("code", code, "message", message, "status", status));
    }

    /** E.164 form of a US/CA number, or null when it is not one. */
    static String e164(String raw) {
        String d = raw == null ? "" : raw.replaceAll("[^0-9]", "");
        if (d.length() == 11 && d.startsWith("1")) d = d.substring(1);
        return d.length() == 10 && d.charAt(0) >= '2' ? "+1" + d : null;
    }

    private JsonObject view(JsonObject v) {
        JsonObject o = v.deepCopy();
        o.remove("code");
        o.remove("sent");
        o.remove("attempts");
        o.remove("created");
        o.addProperty("valid", str(v, "status", "").equals("approved"));
        return o;
    }

    /**
     * Matches v2/Services/{sid}/rest; the sid comes first in the result. The app's service sid is one
     * of its hidden keys, an empty placeholder here, so its paths may arrive without that segment.
     */
    private static String[] service(StubServer.Req r, String method, String rest) {
        String[] m = r.match(method, "v2/Services/*/" + rest);
        if (m != null) return m;
        m = r.match(method, "v2/Services/" + rest);
        if (m == null) return null;
        String[] withSid = new String[m.length + 1];
        withSid[0] = "";
        System.arraycopy(m, 0, withSid, 1, m.length);
        return withSid;
    }

    @Override
    public JsonElement handle(StubServer.Req r) {
        String[] m;
        if ((m = service(r, "POST", "Verifications")) != null) {
            String to = e164(r.param("To"));
            if (to == null) throw error(400, 60200, "Invalid parameter `To`");
            String channel = r.param("Channel") == null ? "sms" : r.param("Channel");
            JsonObject v = byTo.get(to);
            long now = Instant.now().getEpochSecond();
            if (v != null && str(v, "status", "").equals("pending") && now - num(v, "created", 0) < 600) {
                if (num(v, "sent", 0) >= 5) throw error(429, 60203, "Max send attempts reached");
                v.addProperty("sent", num(v, "sent", 0) + 1);
            } else {
                v = obj("sid", "VE" + StubServer.randomToken(16), "service_sid", m[0], "to", to, "channel", channel,
                        "status", "pending", "created", now, "date_created", Instant.now().toString(), "sent", 1, "attempts", 0,
                        "code", String.valueOf(StubServer.randomDigits(6)));
                byTo.put(to, v);
                bySid.put(str(v, "sid", ""), v);
            }
            outbox.add(obj("to", to, "channel", channel, "body", "Your verification code is " + str(v, "code", ""),
                    "date_sent", Instant.now().toString()));
            return view(v);
        }
        if ((m = service(r, "POST", "VerificationCheck")) != null) {
            JsonObject v = r.param("VerificationSid") != null ? bySid.get(r.param("VerificationSid")) : byTo.get(e164(r.param("To")));
            if (v == null || Instant.now().getEpochSecond() - num(v, "created", 0) >= 600 || str(v, "status", "").equals("canceled"))
                throw error(404, 20404, "The requested resource was not found");
            if (num(v, "attempts", 0) >= 5) throw error(429, 60202, "Max check attempts reached");
            v.addProperty("attempts", num(v, "attempts", 0) + 1);
            if (str(v, "status", "").equals("pending") && str(v, "code", "").equals(r.param("Code")))
                v.addProperty("status", "approved");
            return view(v);
        }
        if ((m = service(r, "GET", "Verifications/*")) != null) {
            JsonObject v = bySid.get(m[1]);
            if (v == null) throw error(404, 20404, "The requested resource was not found");
            return view(v);
        }
        if ((m = r.match("GET", "v2/PhoneNumbers/*")) != null) {
            String n = e164(m[0]);
            String d = m[0].replaceAll("[^0-9]", "");
            return obj("phone_number", n == null ? m[0] : n, "national_format",
                    n == null ? m[0] : "(" + n.substring(2, 5) + ") " + n.substring(5, 8) + "-" + n.substring(8),
                    "country_code", n == null ? null : "US", "valid", n != null, "calling_country_code", n == null ? null : "1",
                    "validation_errors", n == null ? new String[]{d.length() < 10 ? "TOO_SHORT" : "INVALID_BUT_POSSIBLE"} : new String[0]);
        }
        if (r.match("GET", "outbox") != null) {
            String to = r.query.get("to") == null ? null : e164(r.query.get("to"));
            JsonArray out = new JsonArray();
            for (JsonElement e : outbox) if (to == null || to.equals(str(e.getAsJsonObject(), "to", ""))) out.add(e);
            return obj("messages", out);
        }
        return null;
    }
}
