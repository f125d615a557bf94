// Stands in for the app's outside servers on one loopback port: the ordering API (/olo/), the
// profile/auth API (/profile/), the app extensions API (/ext/, also answered under /profile/), the
// loyalty API (/loyalty/), SMS verification (/sms/), place geocoding (/geocoding/) and the PCI Proxy card
// service (/pciproxy/). State starts from stubs/server/data.json (system property stubs.data overrides
// the path) and lives in memory.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    /** A request as the APIs see it: path segments after the prefix, query, JSON or form body. */
    static final class Req {
        final String method;
        final List<String> path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        final JsonObject body;
        final HttpExchange ex;

        Req(HttpExchange ex, List<String> path, String rawBody) {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = path;
            parseForm(ex.getRequestURI().getRawQuery(), query);
            JsonObject b = new JsonObject();
            String t = rawBody.trim();
            if (t.startsWith("{")) {
                b = JsonParser.parseString(t).getAsJsonObject();
            } else if (!t.isEmpty()) {
                parseForm(t, form);
            }
            this.body = b;
        }

        /** Matches "POST baskets/* /tip"-like patterns ("*" = one segment); returns the captures or null. */
        String[] match(String m, String pattern) {
            if (!method.equals(m)) return null;
            String[] p = pattern.isEmpty() ? new String[0] : pattern.split("/");
            if (p.length != path.size()) return null;
            List<String> caps = new ArrayList<>();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) caps.add(path.get(i));
                else if (!p[i].equalsIgnoreCase(path.get(i))) return null;
            }
            return caps.toArray(new String[0]);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String bearer() {
            String h = header("Authorization");
            if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
            return h.substring(7).trim();
        }

        String param(String name) {
            if (body.has(name) && !body.get(name).isJsonNull()) return body.get(name).getAsString();
            if (form.containsKey(name)) return form.get(name);
            return query.get(name);
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                into.put(k, v);
            }
        }
    }

    /** An error answer: HTTP status and the JSON body the client parses. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonElement body;

        ApiError(int status, JsonElement body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    interface Api {
        /** Returns the JSON answer (JsonNull for an empty 200), or null when no route matches. */
        JsonElement handle(Req r);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;
    final JsonObject data;
    final Accounts accounts;
    final OrderingApi olo;
    final PciProxyApi pciProxy;

    private StubServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        this.accounts = new Accounts(this);
        this.olo = new OrderingApi(this);
        this.pciProxy = new PciProxyApi(this);
        ProfileApi profile = new ProfileApi(this);
        ExtensionsApi ext = new ExtensionsApi(this);
        LoyaltyApi loyalty = new LoyaltyApi(this);
        SmsVerifyApi sms = new SmsVerifyApi(this);
        GeocodingApi geo = new GeocodingApi(this);
        route("/olo/", olo);
        route("/profile/", r -> {
            JsonElement e = profile.handle(r);
            return e != null ? e : ext.handle(r);
        });
        route("/ext/", ext);
        route("/loyalty/", loyalty);
        route("/sms/", sms);
        route("/pciproxy/", pciProxy);
        // The geocoding client asks for root-relative paths (/geocoding/v5/...), whatever its base.
        route("/geocoding/", "/", geo);
        // The app's web links (strings url*: terms, FAQ, contact, ...) open plain pages.
        server.createContext("/pages/", ex -> {
            String title = PAGES.get(ex.getRequestURI().getPath().substring("/pages/".length()));
            byte[] html = title == null ? new byte[0] : ("<!DOCTYPE html><html><head><title>" + title
                    + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(title == null ? 404 : 200, html.length == 0 ? -1 : html.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(html);
            }
        });
    }

    /** The plain pages under /pages/, by path: the app's link strings point at them. */
    static final Map<String, String> PAGES = Map.ofEntries(
            Map.entry("terms", "Terms and Conditions"), Map.entry("privacy", "Privacy Policy"),
            Map.entry("privacy-data", "Your Privacy Choices"), Map.entry("rewards", "Rewards"),
            Map.entry("rewards-terms", "Rewards Terms and Conditions"), Map.entry("sms-terms", "SMS Terms and Conditions"),
            Map.entry("faq", "Frequently Asked Questions"), Map.entry("gift-cards", "Gift Cards"),
            Map.entry("contact", "Contact Us"), Map.entry("contact-us", "Help and Support"),
            Map.entry("nutrition", "Nutrition and Allergens"), Map.entry("website", "What is New"));

    public static StubServer start(int port) throws IOException {
        String file = System.getProperty("stubs.data", "stubs/server/data.json");
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get(file))).getAsJsonObject();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.setExecutor(Executors.newFixedThreadPool(4, rn -> {
            Thread t = new Thread(rn, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        StubServer stub = new StubServer(s, data);
        s.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * For tests only (no HTTP route): the ordering stand-in takes this gift card, as it takes none it ships; with a
     * member's email, the card is also that member's saved account. Returns the account's id (0 without an email).
     */
    public long addGiftCard(String number, String pin, double balance, String memberEmail) {
        return olo.addGiftCard(number, pin, balance, memberEmail == null ? null : accounts.byEmail(memberEmail));
    }

    /** For tests only (no HTTP route): the PCI Proxy answers this card's details for the tokenization id, as for no other. */
    public void addTokenizedCard(String tokenizationId, String number, String expiryMonth, String expiryYear) {
        pciProxy.addTokenizedCard(tokenizationId, number, expiryMonth, expiryYear);
    }

    public static void main(String[] args) throws IOException {
        String env = System.getenv("STUB_PORT");
        StubServer s = start(env == null || env.isEmpty() ? 8480 : Integer.parseInt(env));
        System.out.println("Stub servers ready on http://127.0.0.1:" + s.port() + "/ (olo, profile, ext, loyalty, sms, geo, pciproxy)");
    }

    private void route(String prefix, Api api) {
        route(prefix, prefix, api);
    }

    private void route(String context, String prefix, Api api) {
        server.createContext(context, ex -> {
            int status = 200;
            JsonElement out;
            try {
                String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                // Clients join bases and paths with doubled slashes at times; empty segments are dropped.
                String rest = ex.getRequestURI().getRawPath().substring(prefix.length());
                List<String> segs = new ArrayList<>();
                for (String s : rest.split("/")) if (!s.isEmpty()) segs.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
                Req r = new Req(ex, segs, raw);
                synchronized (this) {
                    out = api.handle(r);
                }
                if (out == null) {
                    status = 404;
                    out = new JsonObject();
                }
            } catch (ApiError e) {
                status = e.status;
                out = e.body;
            } catch (RuntimeException e) {
                status = 400;
                out = obj("message", "Bad request: " + e, "num", 1);
            }
            byte[] bytes = out.isJsonNull() ? new byte[0] : GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        });
    }

    // ---- small JSON helpers shared by the APIs ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(json(o));
        return a;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) return arr((Iterable<?>) v);
        if (v instanceof Object[]) return arr(Arrays.asList((Object[]) v));
        return new JsonPrimitive(v.toString());
    }

    static String str(JsonObject o, String k, String def) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : def;
    }

    static double num(JsonObject o, String k, double def) {
        try {
            return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean bool(JsonObject o, String k, boolean def) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsBoolean() : def;
    }

    static JsonArray list(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(str(o, key, null))) return o;
        }
        return null;
    }

    static double money(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    static String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static int randomDigits(int n) {
        int lo = (int) Math.pow(10, n - 1);
        return lo + RANDOM.nextInt(9 * lo);
    }
}
