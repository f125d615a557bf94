// Stands in for the ordering (Olo-style) API the app reaches through the olosdk services and
// app/api/BaseApiClient (base: string OloHost). Stores near a place, by id and ref, calendars,
// disclaimers; menus and product modifiers; baskets with products and options, totals (tax, tip,
// coupon, loyalty rewards, hand-off charge), hand-off mode, delivery address, time wanted, custom
// fields, validate, transfer, billing schemes, gift-card balance and submit; orders; favourites,
// favourite stores, saved addresses and billing accounts. Errors are {message, num}; num 101 is a
// bad user token. Both URL forms the client builds are taken: "<host>olo/..." with "stores"
// for the store calls, and "<host>..." with "restaurants". Card payments are not rebuilt: they are
// declined; cash and gift cards are taken.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubs.StubServer.bool;
import static stubs.StubServer.find;
import static stubs.StubServer.list;
import static stubs.StubServer.money;
import static stubs.StubServer.num;
import static stubs.StubServer.obj;
import static stubs.StubServer.str;

final class OrderingApi implements StubServer.Api {

    static final DateTimeFormatter OLO_TIME = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm");

    private final StubServer s;
    private final Map<String, JsonObject> baskets = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> guests = new HashMap<>();
    private long nextId = 1000;

    OrderingApi(StubServer s) {
        this.s = s;
    }

    static StubServer.ApiError error(String message, int num) {
        return new StubServer.ApiError(num == 100 || num == 101 ? 401 : 400, obj("message", message, "num", num));
    }

    private long id() {
        return ++nextId;
    }

    // ---------------------------------------------------------------- routing

    @Override
    public JsonElement handle(StubServer.Req r) {
        List<String> p = r.path;
        if (!p.isEmpty() && p.get(0).equals("olo")) p.remove(0);
        if (!p.isEmpty() && p.get(0).equals("stores")) p.set(0, "restaurants");
        if (p.isEmpty()) return null;
        switch (p.get(0)) {
            case "restaurants":
                return restaurants(r);
            case "products":
                return products(r);
            case "baskets":
                return baskets(r);
            case "orders":
                return orders(r);
            case "users":
                return users(r);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- stores and menus

    JsonArray stores() {
        return list(s.data, "stores");
    }

    JsonObject store(long id) {
        JsonObject st = find(stores(), "id", String.valueOf(id));
        if (st == null) throw error("Restaurant not found", 404);
        return st;
    }

    static JsonObject stub(JsonObject store) {
        return store.getAsJsonObject("stub");
    }

    JsonObject storeJson(JsonObject st, Double distance) {
        JsonObject o = st.deepCopy();
        o.remove("stub");
        o.addProperty("distance", distance == null ? 0.0 : Math.round(distance * 100) / 100.0);
        return o;
    }

    static double miles(double lat1, double lon1, double lat2, double lon2) {
        double r = 3958.8, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static LocalDateTime localNow(JsonObject st) {
        return LocalDateTime.now(ZoneOffset.UTC).plusHours((long) num(st, "utcoffset", 0));
    }

    /** Opening range of a calendar type on a date, or null when closed that day. */
    static LocalDateTime[] range(JsonObject st, String type, LocalDate day) {
        JsonObject hours = stub(st).getAsJsonObject("hours").getAsJsonObject(type);
        if (hours == null) return null;
        String wd = day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US);
        JsonArray h = hours.getAsJsonArray(wd);
        if (h == null || h.size() < 2) return null;
        LocalDateTime open = day.atTime(LocalTime.parse(h.get(0).getAsString()));
        String close = h.get(1).getAsString();
        LocalDateTime end = close.equals("24:00") ? day.plusDays(1).atStartOfDay() : day.atTime(LocalTime.parse(close));
        return new LocalDateTime[]{open, end};
    }

    static boolean isOpen(JsonObject st, String type, LocalDateTime t) {
        for (int back = 0; back <= 1; back++) {
            LocalDateTime[] rg = range(st, type, t.toLocalDate().minusDays(back));
            if (rg != null && !t.isBefore(rg[0]) && t.isBefore(rg[1])) return true;
        }
        return false;
    }

    /** Earliest ready time from now: lead time, moved to the next opening when closed. */
    static LocalDateTime earliestReady(JsonObject st, String type, int lead) {
        LocalDateTime t = localNow(st).plusMinutes(lead).withSecond(0).withNano(0);
        t = t.plusMinutes((5 - t.getMinute() % 5) % 5);
        for (int i = 0; i < 8 * 24 * 12 && !isOpen(st, type, t); i++) t = t.plusMinutes(5);
        return t;
    }

    JsonObject menu(JsonObject st) {
        return s.data.getAsJsonObject("menus").getAsJsonObject(str(stub(st), "menu", ""));
    }

    boolean unavailable(JsonObject st, long productId) {
        for (JsonElement e : list(stub(st), "unavailable")) if (e.getAsLong() == productId) return true;
        return false;
    }

    /** The product with its option groups, looked up in the store's menu. */
    JsonObject product(JsonObject st, long productId) {
        for (JsonElement c : list(menu(st), "categories"))
            for (JsonElement pe : list(c.getAsJsonObject(), "products"))
                if (pe.getAsJsonObject().get("id").getAsLong() == productId) return pe.getAsJsonObject();
        return null;
    }

    JsonObject productAnywhere(long productId) {
        for (JsonElement st : stores()) {
            JsonObject pr = product(st.getAsJsonObject(), productId);
            if (pr != null) return pr;
        }
        return null;
    }

    private JsonElement restaurants(StubServer.Req r) {
        String[] m;
        if (r.match("GET", "restaurants") != null) {
            JsonArray out = new JsonArray();
            for (JsonElement e : stores()) out.add(storeJson(e.getAsJsonObject(), null));
            return obj("restaurants", out);
        }
        if (r.match("GET", "restaurants/near") != null) {
            double lat = Double.parseDouble(r.query.get("lat").replace(',', '.'));
            double lon = Double.parseDouble(r.query.get("long").replace(',', '.'));
            double radius = Double.parseDouble(r.query.getOrDefault("radius", "25").replace(',', '.'));
            int limit = Integer.parseInt(r.query.getOrDefault("limit", "10"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : stores()) {
                JsonObject st = e.getAsJsonObject();
                double d = miles(lat, lon, num(st, "latitude", 0), num(st, "longitude", 0));
                if (d <= radius) found.add(storeJson(st, d));
            }
            found.sort((a, b) -> Double.compare(num(a, "distance", 0), num(b, "distance", 0)));
            return obj("restaurants", found.subList(0, Math.min(limit, found.size())));
        }
        if ((m = r.match("GET", "restaurants/byref/*")) != null) {
            JsonObject st = find(stores(), "extref", m[0]);
            if (st == null) throw error("Restaurant not found", 404);
            return obj("restaurants", List.of(storeJson(st, null)));
        }
        if ((m = r.match("GET", "restaurants/*")) != null) {
            return storeJson(store(Long.parseLong(m[0])), null);
        }
        if ((m = r.match("GET", "restaurants/*/calendars")) != null) {
            JsonObject st = store(Long.parseLong(m[0]));
            LocalDate from = day(r.query.get("from"), localNow(st).toLocalDate());
            LocalDate to = day(r.query.get("to"), from.plusDays(6));
            JsonArray cal = new JsonArray();
            for (Map.Entry<String, JsonElement> t : stub(st).getAsJsonObject("hours").entrySet()) {
                JsonArray ranges = new JsonArray();
                for (LocalDate d = from; !d.isAfter(to) && !d.isAfter(from.plusDays(31)); d = d.plusDays(1)) {
                    LocalDateTime[] rg = range(st, t.getKey(), d);
                    if (rg != null)
                        ranges.add(obj("start", OLO_TIME.format(rg[0]), "end", OLO_TIME.format(rg[1]),
                                "weekday", d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US)));
                }
                cal.add(obj("type", t.getKey(), "label", "", "ranges", ranges));
            }
            return obj("calendar", cal);
        }
        if ((m = r.match("GET", "restaurants/*/disclaimers")) != null) {
            return obj("disclaimers", list(stub(store(Long.parseLong(m[0]))), "disclaimers").deepCopy());
        }
        if ((m = r.match("GET", "restaurants/*/menu")) != null) {
            JsonObject st = store(Long.parseLong(m[0]));
            boolean all = Boolean.parseBoolean(r.query.getOrDefault("includedisabled", "false"));
            JsonObject menu = menu(st);
            JsonArray cats = new JsonArray();
            for (JsonElement c : list(menu, "categories")) {
                JsonObject cat = c.getAsJsonObject().deepCopy();
                JsonArray prods = new JsonArray();
                for (JsonElement pe : list(cat, "products")) {
                    JsonObject pr = pe.getAsJsonObject();
                    pr.remove("optiongroups");
                    pr.addProperty("chainproductid", pr.get("id").getAsLong());
                    if (all || !unavailable(st, pr.get("id").getAsLong())) prods.add(pr);
                }
                cat.add("products", prods);
                cats.add(cat);
            }
            return obj("imagepath", str(menu, "imagepath", ""), "categories", cats);
        }
        return null;
    }

    private static LocalDate day(String v, LocalDate def) {
        if (v == null) return def;
        String digits = v.replaceAll("[^0-9]", "");
        if (digits.length() < 8) return def;
        return LocalDate.parse(digits.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** Option groups in the shape the modifier parser reads, nested groups under their option. */
    static JsonArray optionGroups(JsonArray groups, String parentChoiceId) {
        JsonArray out = new JsonArray();
        for (JsonElement ge : groups) {
            JsonObject g = ge.getAsJsonObject();
            JsonObject o = g.deepCopy();
            o.addProperty("parentchoiceid", parentChoiceId);
            if (!o.has("explanationtext")) o.addProperty("explanationtext", "");
            if (!o.has("supportschoicequantities")) o.addProperty("supportschoicequantities", false);
            if (!o.has("mandatory")) o.addProperty("mandatory", num(g, "minselects", 0) > 0);
            JsonArray opts = new JsonArray();
            for (JsonElement oe : list(g, "options")) {
                JsonObject op = oe.getAsJsonObject().deepCopy();
                JsonArray nested = list(op, "modifiers");
                if (!op.has("chainoptionid")) op.add("chainoptionid", op.get("id"));
                if (!op.has("isdefault")) op.addProperty("isdefault", false);
                op.addProperty("children", nested.size() > 0);
                op.add("modifiers", nested.size() > 0 ? optionGroups(nested, op.get("id").getAsString()) : null);
                opts.add(op);
            }
            o.add("options", opts);
            out.add(o);
        }
        return out;
    }

    private JsonElement products(StubServer.Req r) {
        String[] m = r.match("GET", "products/*/modifiers");
        if (m == null) return null;
        JsonObject pr = productAnywhere(Long.parseLong(m[0]));
        if (pr == null) throw error("Product not found", 404);
        return obj("optiongroups", optionGroups(list(pr, "optiongroups"), ""));
    }

    // ---------------------------------------------------------------- users (token or guest)

    private static final Set<String> USER_PARTS = Set.of("recentorders", "openorders", "faves", "favelocations",
            "userdeliveryaddresses", "billingaccounts");

    /** The ordering user of a token: a live profile token or the user's own ordering token. */
    JsonObject userForToken(String token) {
        JsonObject u = s.accounts.userFor(token);
        if (u == null && token != null)
            for (JsonObject x : s.accounts.users.values()) if (token.equals(str(x, "oloToken", null))) u = x;
        if (u == null) throw error("Invalid authentication token", 101);
        return u;
    }

    /**
     * The no-auth calls: the signed-in user of the profile token that the proxy's client sends as bearer;
     * without one the device gets its own guest account.
     */
    private JsonObject guest(StubServer.Req r) {
        JsonObject member = member(r);
        if (member != null) return member;
        String device = r.header("X-Device-Id");
        return guests.computeIfAbsent(device == null ? "" : device, k -> obj("userId", "guest-" + k, "state", new JsonObject()));
    }

    /** The signed-in user of the profile token sent as bearer, or null. */
    private JsonObject member(StubServer.Req r) {
        return r.bearer() == null ? null : s.accounts.userFor(r.bearer());
    }

    static JsonObject state(JsonObject u) {
        if (!u.has("state")) u.add("state", new JsonObject());
        return u.getAsJsonObject("state");
    }

    private JsonElement users(StubServer.Req r) {
        List<String> p = r.path;
        if (p.size() < 2) return null;
        JsonObject user;
        if (USER_PARTS.contains(p.get(1))) {
            user = guest(r);
            p.remove(0);
        } else {
            user = userForToken(p.get(1));
            p.remove(0);
            p.remove(0);
        }
        JsonObject st = state(user);
        String[] m;
        if (r.match("GET", "recentorders") != null) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : orders.values()) if (str(o, "_user", "").equals(str(user, "userId", ""))) out.add(0, orderJson(o));
            return obj("orders", out.subList(0, Math.min(10, out.size())));
        }
        if (r.match("GET", "openorders/manualfire") != null) {
            JsonArray out = new JsonArray();
            for (JsonObject o : orders.values()) {
                JsonObject j = orderJson(o);
                if (str(o, "_user", "").equals(str(user, "userId", "")) && str(j, "timemode", "").equals("manualfire")
                        && !done(j))
                    out.add(obj("id", j.get("id"), "timeplaced", j.get("timeplaced"), "vendorname", j.get("vendorname")));
            }
            return obj("orders", out);
        }
        if (r.match("GET", "faves") != null) return obj("faves", strip(list(st, "faves")));
        if (r.match("POST", "faves") != null) {
            JsonObject b = basket(str(r.body, "basketid", ""));
            String name = str(r.body, "description", "").trim();
            if (name.isEmpty()) throw error("A name is required for a favorite", 210);
            if (find(list(st, "faves"), "name", name) != null) throw error("A favorite with that name already exists", 211);
            JsonObject store = store(b.get("vendorid").getAsLong());
            list(st, "faves").add(obj("id", id(), "name", name, "vendorid", b.get("vendorid"), "vendorname",
                    str(store, "name", ""), "disabled", false, "online", bool(store, "isavailable", true),
                    "products", orderProducts(b)));
            return obj("faves", strip(list(st, "faves")));
        }
        if ((m = r.match("DELETE", "faves/*")) != null) {
            if (!list(st, "faves").remove(findOrFail(list(st, "faves"), m[0], "Favorite")))
                throw error("Favorite not found", 212);
            return new JsonObject();
        }
        if (r.match("GET", "favelocations") != null) return obj("favelocations", list(st, "favelocations"));
        if ((m = r.match("POST", "favelocations/*")) != null) {
            JsonObject store = store(Long.parseLong(m[0]));
            JsonObject f = find(list(st, "favelocations"), "vendorid", m[0]);
            if (f == null) {
                f = obj("id", id(), "vendorid", store.get("id"), "vendorname", str(store, "name", ""));
                list(st, "favelocations").add(f);
            }
            return f;
        }
        if ((m = r.match("DELETE", "favelocations/*")) != null) {
            JsonObject f = find(list(st, "favelocations"), "vendorid", m[0]);
            if (f == null) throw error("Favorite location not found", 213);
            list(st, "favelocations").remove(f);
            return new JsonObject();
        }
        if (r.match("GET", "userdeliveryaddresses") != null) return obj("deliveryaddresses", list(st, "addresses"));
        if ((m = r.match("DELETE", "userdeliveryaddresses/*")) != null) {
            list(st, "addresses").remove(findOrFail(list(st, "addresses"), m[0], "Delivery address"));
            return new JsonObject();
        }
        if (r.match("GET", "billingaccounts") != null) {
            JsonArray out = new JsonArray();
            for (JsonElement e : list(st, "billingaccounts")) out.add(accountJson(e.getAsJsonObject()));
            return obj("billingaccounts", out);
        }
        if ((m = r.match("DELETE", "billingaccounts/*")) != null) {
            list(st, "billingaccounts").remove(accountOf(st, m[0]));
            return new JsonObject();
        }
        if ((m = r.match("GET", "billingaccounts/storedvalue/*")) != null) {
            return balanceOf(accountOf(st, m[0]));
        }
        return null;
    }

    private static JsonObject findOrFail(JsonArray a, String id, String what) {
        JsonObject o = find(a, "id", id);
        if (o == null) throw error(what + " not found", 214);
        return o;
    }

    private static JsonObject accountOf(JsonObject st, String id) {
        JsonObject a = find(list(st, "billingaccounts"), "accountid", id);
        if (a == null) throw error("Billing account not found", 215);
        return a;
    }

    private JsonObject accountJson(JsonObject a) {
        JsonObject o = (JsonObject) strip(a);
        o.add("balance", balanceOf(a));
        return o;
    }

    private JsonObject balanceOf(JsonObject account) {
        if (!str(account, "accounttype", "").equals("giftcard"))
            return obj("balance", 0.0, "message", "", "success", true);
        JsonObject card = giftCard(str(account, "_number", ""));
        return obj("balance", card == null ? 0.0 : num(card, "balance", 0), "message", card == null ? "Card not found" : "",
                "success", card != null);
    }

    JsonObject giftCard(String number) {
        return find(list(s.data, "giftcards"), "number", number);
    }

    /** A test's own gift card (none ships); with a user, also that user's saved account for it, whose id is returned. */
    long addGiftCard(String number, String pin, double balance, JsonObject user) {
        list(s.data, "giftcards").add(obj("number", number, "pin", pin, "balance", balance));
        if (user == null) return 0;
        String suffix = number.substring(number.length() - 4);
        long id = id();
        list(state(user), "billingaccounts").add(obj("accountid", id, "accounttype", "giftcard", "cardtype", "Gift Card",
                "cardsuffix", suffix, "description", "Gift card ending " + suffix, "expiration", "", "_number", number));
        return id;
    }

    /** Copy without the stub's own keys (those starting with "_"), at any depth. */
    static JsonElement strip(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(strip(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet())
            if (!kv.getKey().startsWith("_")) o.add(kv.getKey(), strip(kv.getValue()));
        return o;
    }

    // ---------------------------------------------------------------- baskets

    JsonObject basket(String id) {
        JsonObject b = baskets.get(id);
        if (b == null) throw error("Basket not found", 300);
        return b;
    }

    private JsonObject newBasket(JsonObject store, JsonObject user) {
        if (!bool(store, "isavailable", true) || !bool(store, "supportsonlineordering", true))
            throw error(str(store, "availabilitymessage", "This restaurant is not taking online orders"), 301);
        String id = StubServer.randomToken(12);
        JsonObject b = obj("id", id, "vendorid", store.get("id"), "timemode", "asap", "timewanted", null,
                "deliverymode", bool(store, "canpickup", true) ? "pickup" : "delivery", "tip", 0.0, "coupon", null,
                "products", new JsonArray(), "appliedrewards", new JsonArray(), "customfields", new JsonArray(),
                "deliveryaddress", null, "contactnumber", "", "_user", user == null ? null : str(user, "userId", null));
        baskets.put(id, b);
        return b;
    }

    private JsonObject userOfBasket(JsonObject b) {
        String id = str(b, "_user", null);
        return id == null ? null : s.accounts.users.get(id);
    }

    /** Adds or replaces one line after checking product, quantity and options against the menu. */
    private void putLine(JsonObject b, JsonObject req, JsonObject line, List<JsonObject> errors) {
        JsonObject st = store(b.get("vendorid").getAsLong());
        long productId = line == null ? req.get("productid").getAsLong() : line.get("productId").getAsLong();
        JsonObject pr = product(st, productId);
        String err = null;
        int qty = req.has("quantity") ? req.get("quantity").getAsInt() : 1;
        List<String[]> sel = new ArrayList<>(); // optionId, quantity
        for (JsonElement c : req.has("choices") && req.get("choices").isJsonArray() ? req.getAsJsonArray("choices") : new JsonArray()) {
            JsonObject co = c.getAsJsonObject();
            sel.add(new String[]{co.get("choiceid").getAsString(), String.valueOf(co.has("quantity") ? Math.max(1, co.get("quantity").getAsInt()) : 1)});
        }
        String opts = str(req, "options", "");
        for (String o : opts.split(",")) if (!o.trim().isEmpty()) sel.add(new String[]{o.trim(), "1"});
        if (pr == null || unavailable(st, productId)) err = (pr == null ? "Product" : str(pr, "name", "Product")) + " is not available at this restaurant";
        else {
            int min = (int) num(pr, "minimumquantity", 1), max = (int) num(pr, "maximumquantity", 0);
            if (qty < Math.max(1, min)) err = "Quantity for " + str(pr, "name", "") + " must be at least " + Math.max(1, min);
            else if (max > 0 && qty > max) err = "Quantity for " + str(pr, "name", "") + " can be at most " + max;
        }
        JsonArray choices = new JsonArray();
        if (err == null) {
            Map<String, Integer> chosen = new LinkedHashMap<>();
            for (String[] x : sel) chosen.merge(x[0], Integer.parseInt(x[1]), Integer::sum);
            Set<String> seen = new HashSet<>();
            err = checkGroups(list(pr, "optiongroups"), chosen, seen, choices, 0);
            if (err == null)
                for (String o : chosen.keySet()) if (!seen.contains(o)) err = "Option " + o + " is not offered for " + str(pr, "name", "");
        }
        if (err != null) {
            errors.add(obj("productid", productId, "chainproductid", productId, "message", err));
            return;
        }
        double base = num(pr, "cost", 0), each = base;
        for (JsonElement c : choices) each += num(c.getAsJsonObject(), "cost", 0);
        JsonObject l = line != null ? line : obj("id", id(), "productId", productId);
        l.addProperty("name", str(pr, "name", ""));
        l.addProperty("quantity", qty);
        l.addProperty("basecost", base);
        l.addProperty("totalcost", money(each * qty));
        l.add("customdata", req.get("customdata"));
        l.addProperty("specialinstructions", str(req, "specialinstructions", ""));
        l.addProperty("recipient", str(req, "recipient", ""));
        l.add("choices", choices);
        if (line == null) list(b, "products").add(l);
    }

    /** Checks min/max choices per group, nested groups only under chosen options; fills choices. */
    private String checkGroups(JsonArray groups, Map<String, Integer> chosen, Set<String> seen, JsonArray choices, int indent) {
        for (JsonElement ge : groups) {
            JsonObject g = ge.getAsJsonObject();
            int count = 0;
            boolean quantities = bool(g, "supportschoicequantities", false);
            for (JsonElement oe : list(g, "options")) {
                JsonObject o = oe.getAsJsonObject();
                String id = o.get("id").getAsString();
                if (!chosen.containsKey(id)) continue;
                seen.add(id);
                int q = quantities ? chosen.get(id) : 1;
                count += q;
                choices.add(obj("id", id(), "optionid", o.get("id"), "name", str(o, "name", ""), "metric", 0,
                        "indent", indent, "quantity", q, "cost", money(num(o, "cost", 0) * q), "customfields", new JsonArray()));
                String nested = checkGroups(list(o, "modifiers"), chosen, seen, choices, indent + 1);
                if (nested != null) return nested;
            }
            int min = (int) num(g, "minselects", bool(g, "mandatory", false) ? 1 : 0), max = (int) num(g, "maxselects", 0);
            if (count < min) return "Please choose at least " + min + " for " + str(g, "description", "options");
            if (max > 0 && count > max) return "Please choose at most " + max + " for " + str(g, "description", "options");
        }
        return null;
    }

    /** Recomputes the totals and returns the basket as the client reads it. */
    JsonObject basketJson(JsonObject b) {
        JsonObject st = store(b.get("vendorid").getAsLong());
        JsonObject cfg = stub(st);
        double subtotal = 0;
        for (JsonElement l : list(b, "products")) subtotal += num(l.getAsJsonObject(), "totalcost", 0);
        subtotal = money(subtotal);
        JsonArray discounts = new JsonArray();
        double couponDiscount = 0;
        JsonObject coupon = b.get("coupon").isJsonNull() ? null : b.getAsJsonObject("coupon");
        if (coupon != null) {
            JsonObject c = find(list(s.data, "coupons"), "code", str(coupon, "couponcode", ""));
            if (c != null && subtotal >= num(c, "minimum", 0))
                couponDiscount = money(Math.min(subtotal, c.has("percent") ? subtotal * num(c, "percent", 0) / 100 : num(c, "amount", 0)));
            if (couponDiscount > 0) discounts.add(obj("amount", couponDiscount, "description", str(coupon, "description", "")));
        }
        double rewards = 0;
        for (JsonElement e : list(b, "appliedrewards")) {
            JsonObject rw = e.getAsJsonObject();
            double d = money(Math.min(num(rw, "value", 0), subtotal - couponDiscount - rewards));
            rewards += d;
            discounts.add(obj("amount", d, "description", str(rw, "label", "Reward")));
        }
        double discount = money(couponDiscount + rewards);
        String mode = str(b, "deliverymode", "pickup");
        boolean delivering = mode.equals("delivery") || mode.equals("dispatch");
        double handoff = delivering ? num(cfg, "deliveryfee", 0) : 0;
        double tax = money(Math.max(0, subtotal - discount) * num(cfg, "taxrate", 0));
        int lead = (int) num(cfg, "leadtime", 15) + (delivering ? (int) num(cfg, "deliveryextra", 20) : 0);
        double pct = num(st, "suggestedtippercentage", 0);
        JsonObject o = (JsonObject) strip(b);
        o.addProperty("earliestreadytime", OLO_TIME.format(earliestReady(st, delivering ? "delivery" : "business", lead)));
        o.addProperty("subtotal", subtotal);
        o.addProperty("salestax", tax);
        o.addProperty("coupondiscount", couponDiscount);
        o.addProperty("discount", discount);
        o.addProperty("customerhandoffcharge", handoff);
        // The basket's total leaves the tip out: the app adds the tip to it (totals, payment shares, Google Pay).
        o.addProperty("total", money(subtotal - discount + tax + handoff));
        o.addProperty("vendoronline", bool(st, "isavailable", true));
        o.addProperty("suggestedtippercentage", pct);
        o.addProperty("suggestedtipamount", money(subtotal * pct / 100));
        o.addProperty("totaldonations", 0.0);
        o.addProperty("totalfees", 0.0);
        o.addProperty("leadtimeestimateminutes", lead);
        o.addProperty("allowstip", bool(st, "supportstip", false));
        o.add("fees", new JsonArray());
        o.add("donations", new JsonArray());
        o.add("discounts", discounts);
        JsonArray fields = new JsonArray();
        for (JsonElement e : list(st, "customfields")) {
            JsonObject def = e.getAsJsonObject(), f = find(list(b, "customfields"), "id", str(def, "id", ""));
            if (applies(def, mode)) fields.add(f != null ? f : field(def, ""));
        }
        o.add("customfields", fields);
        return o;
    }

    /** Whether a store's custom field is asked of a basket in [mode]: no criteria, or one that names the mode. */
    private static boolean applies(JsonObject def, String mode) {
        String scope = str(def, "qualificationcriteria", "").toLowerCase(Locale.ROOT);
        return scope.isEmpty() || scope.startsWith(mode);
    }

    /** A basket's custom field as the client reads it: the store's field with the value given. */
    private static JsonObject field(JsonObject def, String value) {
        return obj("id", def.get("id"), "isrequired", bool(def, "required", false), "label", str(def, "label", ""),
                "scope", str(def, "qualificationcriteria", ""), "validationregex", str(def, "validationregex", ""), "value", value);
    }

    private JsonElement baskets(StubServer.Req r) {
        String[] m;
        JsonObject body = r.body;
        if (r.match("POST", "baskets/create") != null) {
            JsonObject store = store(body.get("vendorid").getAsLong());
            String t = str(body, "authtoken", null);
            return basketJson(newBasket(store, t == null ? member(r) : userForToken(t)));
        }
        if (r.match("POST", "baskets/createfromfave") != null) {
            String t = r.query.get("authtoken");
            JsonObject user = t != null ? userForToken(t) : guest(r);
            JsonObject fave = find(list(state(user), "faves"), "id", str(body, "faveid", ""));
            if (fave == null) throw error("Favorite not found", 212);
            return basketJson(fromProducts(store(fave.get("vendorid").getAsLong()), t != null ? user : null, list(fave, "products"),
                    bool(body, "ignoreunavailableproducts", false)));
        }
        if (r.match("POST", "baskets/createfromorder") != null) {
            String t = r.query.get("authtoken");
            JsonObject user = t == null ? null : userForToken(t);
            JsonObject order = orders.get(str(body, "id", ""));
            if (order == null || (user != null && !str(order, "_user", "").equals(str(user, "userId", ""))))
                throw error("Order not found", 400);
            return basketJson(fromProducts(store(order.get("vendorid").getAsLong()), user, list(order, "products"),
                    bool(body, "ignoreunavailableproducts", false)));
        }
        if (r.path.size() < 2) return null;
        JsonObject b = basket(r.path.get(1));
        JsonObject st = store(b.get("vendorid").getAsLong());
        if (r.match("GET", "baskets/*") != null) return basketJson(b);
        if (r.match("POST", "baskets/*/products/batch") != null || r.match("PUT", "baskets/*/products/batch") != null) {
            boolean update = r.method.equals("PUT");
            List<JsonObject> errors = new ArrayList<>();
            JsonArray before = list(b, "products").deepCopy();
            for (JsonElement e : list(body, "products")) {
                JsonObject req = e.getAsJsonObject();
                JsonObject line = update ? find(list(b, "products"), "id", str(req, "productid", "")) : null;
                if (update && line == null) errors.add(obj("productid", req.get("productid"), "chainproductid", req.get("productid"), "message", "Basket product not found"));
                else putLine(b, req, line, errors);
            }
            if (!errors.isEmpty()) b.add("products", before);
            return obj("errors", errors, "basket", basketJson(b));
        }
        if ((m = r.match("DELETE", "baskets/*/products/*")) != null) {
            JsonObject line = find(list(b, "products"), "id", m[1]);
            if (line == null) throw error("Basket product not found", 302);
            list(b, "products").remove(line);
            return basketJson(b);
        }
        if (r.match("PUT", "baskets/*/timewanted") != null) {
            LocalDateTime t = LocalDateTime.of(body.get("year").getAsInt(), body.get("month").getAsInt(),
                    body.get("day").getAsInt(), body.get("hour").getAsInt(), body.get("minute").getAsInt());
            String mode = str(b, "deliverymode", "pickup");
            String type = mode.equals("delivery") || mode.equals("dispatch") ? "delivery" : "business";
            if (t.isBefore(localNow(st).plusMinutes((long) num(stub(st), "leadtime", 15))))
                throw error("The requested time is too soon", 303);
            if (t.isAfter(localNow(st).plusDays((long) num(st, "advanceorderdays", 7))))
                throw error("The requested time is too far ahead", 304);
            if (!isOpen(st, type, t)) throw error("The restaurant is closed at the requested time", 305);
            b.addProperty("timemode", bool(body, "ismanualfire", false) ? "manualfire" : "advance");
            b.addProperty("timewanted", OLO_TIME.format(t));
            return basketJson(b);
        }
        if (r.match("DELETE", "baskets/*/timewanted") != null) {
            if (bool(st, "advanceonly", false)) throw error("This restaurant only takes orders in advance", 306);
            b.addProperty("timemode", "asap");
            b.add("timewanted", null);
            return basketJson(b);
        }
        if (r.match("PUT", "baskets/*/tip") != null) {
            double amount = num(body, "amount", -1);
            if (!bool(st, "supportstip", false)) throw error("This restaurant does not accept tips", 307);
            if (amount < 0) throw error("Tip must not be negative", 308);
            b.addProperty("tip", money(amount));
            return basketJson(b);
        }
        if (r.match("PUT", "baskets/*/coupon") != null) {
            String code = str(body, "couponcode", "").trim();
            JsonObject c = null;
            for (JsonElement e : list(s.data, "coupons"))
                if (str(e.getAsJsonObject(), "code", "").equalsIgnoreCase(code)) c = e.getAsJsonObject();
            if (!bool(st, "supportscoupons", false)) throw error("This restaurant does not accept coupons", 309);
            if (c == null) throw error("The coupon code is not valid", 310);
            if (num(basketJson(b), "subtotal", 0) < num(c, "minimum", 0))
                throw error("This coupon needs a subtotal of at least " + num(c, "minimum", 0), 311);
            b.add("coupon", obj("couponcode", str(c, "code", ""), "description", str(c, "description", "")));
            return basketJson(b);
        }
        if (r.match("DELETE", "baskets/*/coupon") != null) {
            b.add("coupon", null);
            return basketJson(b);
        }
        if (r.match("GET", "baskets/*/loyaltyschemes") != null) {
            JsonObject user = loyaltyUser(b, r.query.get("authtoken"));
            JsonObject ls = state(user);
            return obj("schemes", List.of(obj("id", 1, "label", "Rewards", "name", "Rewards", "membership",
                    obj("id", 1, "membershipnumber", str(user, "barCode", ""), "balance", num(ls, "points", 0)))));
        }
        if (r.match("GET", "baskets/*/loyaltyrewards/qualifying") != null) {
            JsonObject user = loyaltyUser(b, r.query.get("authtoken"));
            JsonArray out = new JsonArray();
            for (JsonElement e : list(state(user), "rewards")) {
                JsonObject rw = e.getAsJsonObject();
                String ref = str(rw, "reward_id", "");
                boolean applied = find(list(b, "appliedrewards"), "reference", ref) != null;
                out.add(rewardJson(rw, applied));
            }
            return obj("rewards", out);
        }
        if (r.match("PUT", "baskets/*/loyaltyrewards/byref") != null) {
            JsonObject user = loyaltyUser(b, null);
            JsonArray applied = new JsonArray();
            for (JsonElement e : list(body, "references")) {
                JsonObject rw = find(list(state(user), "rewards"), "reward_id", e.getAsString());
                if (rw == null) throw error("Reward " + e.getAsString() + " is not available", 312);
                applied.add(rewardJson(rw, true));
            }
            b.add("appliedrewards", applied);
            return basketJson(b);
        }
        if (r.match("DELETE", "baskets/*/loyaltyrewards/*") != null) {
            b.add("appliedrewards", new JsonArray());
            return basketJson(b);
        }
        if (r.match("PUT", "baskets/*/customfields") != null) {
            JsonObject def = find(list(st, "customfields"), "id", str(body, "id", ""));
            if (def == null) throw error("Unknown custom field", 313);
            String value = str(body, "value", "");
            String regex = str(def, "validationregex", "");
            if (!regex.isEmpty() && !value.matches(regex)) throw error(str(def, "label", "Field") + " is not valid", 314);
            JsonObject f = find(list(b, "customfields"), "id", str(def, "id", ""));
            if (f != null) list(b, "customfields").remove(f);
            list(b, "customfields").add(field(def, value));
            return basketJson(b);
        }
        if (r.match("PUT", "baskets/*/deliveryaddress") != null || r.match("PUT", "baskets/*/dispatchaddress") != null) {
            boolean dispatch = r.path.get(2).equals("dispatchaddress");
            if (!(dispatch ? bool(st, "supportsdispatch", false) : bool(st, "candeliver", false)))
                throw error("This restaurant does not deliver", 315);
            if (str(body, "streetaddress", "").isEmpty() || str(body, "zipcode", "").isEmpty())
                throw error("Street address and zip code are required", 316);
            JsonObject place = GeocodingApi.lookup(s, str(body, "streetaddress", ""), str(body, "zipcode", ""));
            if (place != null && miles(num(st, "latitude", 0), num(st, "longitude", 0), num(place, "lat", 0), num(place, "lon", 0))
                    > num(stub(st), "deliveryradius", 5))
                throw error("The address is outside this restaurant's delivery area", 317);
            JsonObject a = body.deepCopy();
            if (num(a, "id", 0) == 0) a.addProperty("id", id());
            b.add("deliveryaddress", a);
            b.addProperty("deliverymode", dispatch ? "dispatch" : "delivery");
            return basketJson(b);
        }
        if (r.match("PUT", "baskets/*/deliverymode") != null) {
            String mode = str(body, "deliverymode", "");
            Map<String, Boolean> ok = Map.of("pickup", bool(st, "canpickup", true), "curbside", bool(st, "supportscurbside", false),
                    "drivethru", bool(st, "supportsdrivethru", false), "dinein", bool(st, "supportsdinein", false),
                    "delivery", bool(st, "candeliver", false), "dispatch", bool(st, "supportsdispatch", false));
            if (!ok.getOrDefault(mode, false)) throw error("This restaurant does not offer " + mode, 318);
            if ((mode.equals("delivery") || mode.equals("dispatch")) && b.get("deliveryaddress").isJsonNull())
                throw error("Set a delivery address first", 319);
            if (!mode.equals("delivery") && !mode.equals("dispatch")) b.add("deliveryaddress", null);
            b.addProperty("deliverymode", mode);
            return basketJson(b);
        }
        if (r.match("POST", "baskets/*/validate") != null) {
            JsonObject j = validate(b, st);
            return obj("basketid", j.get("id"), "tax", j.get("salestax"), "subtotal", j.get("subtotal"), "total",
                    j.get("total"), "readytime", readyTime(b, j));
        }
        if (r.match("POST", "baskets/*/transfer") != null) {
            JsonObject to = store(body.get("vendorid").getAsLong());
            JsonObject nb = newBasket(to, userOfBasket(b));
            List<String> missed = new ArrayList<>();
            for (JsonElement e : list(b, "products")) {
                JsonObject l = e.getAsJsonObject();
                List<JsonObject> errors = new ArrayList<>();
                putLine(nb, lineRequest(l), null, errors);
                if (!errors.isEmpty()) missed.add(str(l, "name", ""));
            }
            nb.add("coupon", b.get("coupon"));
            baskets.remove(str(b, "id", ""));
            return obj("basket", basketJson(nb), "itemsnottransferred", missed);
        }
        if (r.match("GET", "baskets/*/billingschemes") != null) {
            JsonObject user = userOfBasket(b);
            JsonArray out = new JsonArray();
            for (JsonElement e : list(s.data, "billingschemes")) {
                JsonObject sc = e.getAsJsonObject().deepCopy();
                JsonArray accounts = new JsonArray();
                if (user != null)
                    for (JsonElement a : list(state(user), "billingaccounts"))
                        if (str(a.getAsJsonObject(), "accounttype", "").equals(str(sc, "type", ""))) accounts.add(accountJson(a.getAsJsonObject()));
                sc.add("accounts", accounts);
                out.add(sc);
            }
            return obj("billingschemes", out);
        }
        if (r.match("POST", "baskets/*/billingschemes/*/retrievebalance") != null) {
            JsonObject card = giftCard(str(body, "cardnumber", ""));
            if (card == null || !str(card, "pin", "").equals(str(body, "pin", "")))
                return obj("balance", 0.0, "message", "The card number or PIN is not valid", "success", false);
            return obj("balance", num(card, "balance", 0), "message", "", "success", true);
        }
        if (r.match("POST", "baskets/*/submit") != null || r.match("POST", "baskets/*/submit/multiplepayments") != null) {
            return submit(b, st, body);
        }
        return null;
    }

    /** Cross-sell for a basket: the first available product of each menu category the basket lacks. */
    JsonObject crossSell(String basketId) {
        JsonObject b = basket(basketId);
        JsonObject st = store(b.get("vendorid").getAsLong());
        Set<Long> inBasket = new HashSet<>();
        for (JsonElement l : list(b, "products")) inBasket.add(l.getAsJsonObject().get("productId").getAsLong());
        JsonArray out = new JsonArray();
        for (JsonElement c : list(menu(st), "categories")) {
            JsonObject pick = null;
            boolean has = false;
            for (JsonElement pe : list(c.getAsJsonObject(), "products")) {
                long id = pe.getAsJsonObject().get("id").getAsLong();
                has |= inBasket.contains(id);
                if (pick == null && !unavailable(st, id)) pick = pe.getAsJsonObject();
            }
            if (!has && pick != null) out.add(obj("chainproductid", pick.get("id"), "name", str(pick, "name", "")));
        }
        return obj("drabelio", obj("cross_sell", out, "metadata", List.of(obj("key", "show_crosssell_modal", "value", out.size() > 0)),
                "cross_sell_source", "menu", "cross_sell_source_used", "menu"));
    }

    private JsonObject loyaltyUser(JsonObject b, String token) {
        JsonObject user = token != null ? userForToken(token) : userOfBasket(b);
        if (user == null) throw error("Sign in to use rewards", 101);
        return user;
    }

    private static JsonObject rewardJson(JsonObject rw, boolean applied) {
        String ref = str(rw, "reward_id", "");
        return obj("reference", ref, "externalreference", ref, "label", str(rw, "name", ""), "description",
                str(rw, "description", ""), "imageurl", str(rw, "reward_image_url", ""), "membershipid", 1,
                "quantityavailable", 1, "quantityapplied", applied ? 1 : 0, "type", "reward", "value",
                num(rw, "discount_amount", 0), "applied", applied);
    }

    private static JsonObject lineRequest(JsonObject l) {
        JsonArray choices = new JsonArray();
        for (JsonElement c : list(l, "choices"))
            choices.add(obj("choiceid", c.getAsJsonObject().get("optionid"), "quantity", c.getAsJsonObject().get("quantity")));
        return obj("productid", l.has("productId") ? l.get("productId") : l.get("productid"), "quantity", l.get("quantity"),
                "specialinstructions", str(l, "specialinstructions", ""), "choices", choices);
    }

    private JsonObject fromProducts(JsonObject store, JsonObject user, JsonArray products, boolean ignoreUnavailable) {
        JsonObject b = newBasket(store, user);
        for (JsonElement e : products) {
            List<JsonObject> errors = new ArrayList<>();
            putLine(b, lineRequest(e.getAsJsonObject()), null, errors);
            if (!errors.isEmpty() && !ignoreUnavailable) {
                baskets.remove(str(b, "id", ""));
                throw error(str(errors.get(0), "message", ""), 320);
            }
        }
        return b;
    }

    private String readyTime(JsonObject b, JsonObject j) {
        return b.get("timewanted").isJsonNull() ? str(j, "earliestreadytime", "") : str(b, "timewanted", "");
    }

    private JsonObject validate(JsonObject b, JsonObject st) {
        JsonObject j = basketJson(b);
        if (list(b, "products").size() == 0) throw error("The basket is empty", 321);
        String mode = str(b, "deliverymode", "pickup");
        boolean delivering = mode.equals("delivery") || mode.equals("dispatch");
        if (delivering && num(j, "subtotal", 0) < num(st, "minimumdeliveryorder", 0))
            throw error("Delivery orders need a subtotal of at least " + num(st, "minimumdeliveryorder", 0), 322);
        if (str(b, "timemode", "").equals("asap") && !isOpen(st, delivering ? "delivery" : "business", localNow(st)))
            throw error("The restaurant is closed now; choose a later time", 323);
        for (JsonElement e : list(st, "customfields")) {
            JsonObject def = e.getAsJsonObject();
            JsonObject f = find(list(b, "customfields"), "id", str(def, "id", ""));
            if (applies(def, mode) && bool(def, "required", false) && (f == null || str(f, "value", "").isEmpty()))
                throw error(str(def, "label", "A field") + " is required", 324);
        }
        return j;
    }

    /** Submit: validates, takes payment (cash, gift card; cards are declined), makes the order. */
    private JsonObject submit(JsonObject b, JsonObject st, JsonObject body) {
        JsonObject j = validate(b, st);
        double total = money(num(j, "total", 0) + num(j, "tip", 0));
        JsonObject user = userOfBasket(b);
        List<JsonObject> payments = new ArrayList<>();
        if (body.has("billingaccounts") && body.get("billingaccounts").isJsonArray())
            for (JsonElement e : body.getAsJsonArray("billingaccounts")) payments.add(e.getAsJsonObject());
        else payments.add(body);
        double paid = 0;
        List<Runnable> charges = new ArrayList<>();
        JsonArray refunds = new JsonArray();
        for (JsonObject pay : payments) {
            double amount = payments.size() == 1 ? total : num(pay, "amount", 0);
            String method = str(pay, "billingmethod", "");
            switch (method) {
                case "cash":
                    break;
                case "storedvalue":
                case "billingaccount": {
                    JsonObject card;
                    if (method.equals("billingaccount")) {
                        if (user == null) throw error("Sign in to use a saved account", 101);
                        JsonObject acct = accountOf(state(user), str(pay, "billingaccountid", ""));
                        if (!str(acct, "accounttype", "").equals("giftcard")) throw error("Your card was declined", 330);
                        card = giftCard(str(acct, "_number", ""));
                    } else {
                        String number = null, pin = null;
                        for (JsonElement f : list(pay, "billingfields")) {
                            JsonObject fo = f.getAsJsonObject();
                            if (str(fo, "name", "").equals("number")) number = str(fo, "value", "");
                            if (str(fo, "name", "").equals("pin")) pin = str(fo, "value", "");
                        }
                        card = giftCard(number == null ? str(pay, "cardnumber", "") : number);
                        if (card != null && pin != null && !pin.equals(str(card, "pin", ""))) card = null;
                    }
                    if (card == null) throw error("The gift card is not valid", 331);
                    if (num(card, "balance", 0) + 0.001 < amount) throw error("The gift card balance is too low", 332);
                    final JsonObject c = card;
                    charges.add(() -> c.addProperty("balance", money(num(c, "balance", 0) - amount)));
                    refunds.add(obj("number", str(card, "number", ""), "amount", amount));
                    break;
                }
                default:
                    throw error("Your card was declined", 330);
            }
            paid += amount;
        }
        if (Math.abs(money(paid) - total) > 0.009) throw error("The payments do not add up to the order total", 333);
        charges.forEach(Runnable::run);

        String orderId = String.valueOf(id());
        JsonObject order = obj("id", orderId, "oloid", orderId, "orderref", "R" + StubServer.randomDigits(6),
                "vendorid", st.get("id"), "vendorname", str(st, "name", ""), "vendorextref", str(st, "extref", ""),
                "timeplaced", OLO_TIME.format(localNow(st)), "readytime", readyTime(b, j), "timemode", b.get("timemode"),
                "deliverymode", b.get("deliverymode"), "deliveryaddress", b.get("deliveryaddress"),
                "subtotal", j.get("subtotal"), "salestax", j.get("salestax"), "total", total, "tip", j.get("tip"),
                "discount", j.get("discount"), "discounts", j.get("discounts"), "customerhandoffcharge", j.get("customerhandoffcharge"),
                "totaldonations", 0.0, "totalfees", 0.0, "fees", new JsonArray(), "donations", new JsonArray(),
                "customfields", j.get("customfields"), "products", orderProducts(b), "unavailableproducts", new JsonArray(),
                "arrivalstatus", "", "status", "In Progress", "_user", str(b, "_user", null),
                "_contact", body.has("emailaddress") ? body.get("emailaddress") : null, "_refunds", refunds);
        orders.put(orderId, order);
        baskets.remove(str(b, "id", ""));
        if (user != null) {
            JsonObject us = state(user);
            JsonObject a = b.get("deliveryaddress").isJsonNull() ? null : b.getAsJsonObject("deliveryaddress");
            if (a != null && find(list(us, "addresses"), "streetaddress", str(a, "streetaddress", "")) == null)
                list(us, "addresses").add(a.deepCopy());
            for (JsonElement e : list(b, "appliedrewards")) {
                JsonObject rw = find(list(us, "rewards"), "reward_id", str(e.getAsJsonObject(), "reference", ""));
                if (rw != null) {
                    list(us, "rewards").remove(rw);
                    list(order, "_rewards").add(rw);
                }
            }
            LoyaltyApi.earn(s.data.getAsJsonObject("loyalty"), user, num(j, "subtotal", 0) - num(j, "discount", 0), str(order, "orderref", ""), str(st, "extref", ""));
        }
        return orderJson(order);
    }

    private static JsonArray orderProducts(JsonObject b) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(b, "products")) {
            JsonObject l = e.getAsJsonObject();
            JsonArray choices = new JsonArray();
            for (JsonElement c : list(l, "choices")) {
                JsonObject co = c.getAsJsonObject();
                choices.add(obj("id", co.get("id"), "optionid", co.get("optionid"), "name", co.get("name"), "quantity", co.get("quantity")));
            }
            out.add(obj("id", l.get("id"), "productid", l.get("productId"), "chainproductid", l.get("productId"),
                    "name", l.get("name"), "quantity", l.get("quantity"), "totalcost", l.get("totalcost"),
                    "specialinstructions", str(l, "specialinstructions", ""), "choices", choices, "customdata", l.get("customdata")));
        }
        return out;
    }

    static boolean done(JsonObject orderJson) {
        String s = str(orderJson, "status", "");
        return s.equals("Completed") || s.equals("Canceled");
    }

    /** The order with its status brought up to date: completed once its ready time has passed. */
    private JsonObject orderJson(JsonObject o) {
        JsonObject st = store(o.get("vendorid").getAsLong());
        LocalDateTime ready = LocalDateTime.parse(str(o, "readytime", ""), OLO_TIME);
        String status = str(o, "status", "");
        if (!status.equals("Canceled")) {
            status = !localNow(st).isBefore(ready) ? "Completed" : str(o, "timemode", "").equals("asap") ? "In Progress" : "Scheduled";
            o.addProperty("status", status);
        }
        JsonObject j = (JsonObject) strip(o);
        j.addProperty("iseditable", !done(j) && !str(o, "timemode", "").equals("asap"));
        return j;
    }

    /** A cancelled order gives back gift-card payments, its loyalty points and the rewards it used. */
    private void giveBack(JsonObject o) {
        for (JsonElement e : list(o, "_refunds")) {
            JsonObject card = giftCard(str(e.getAsJsonObject(), "number", ""));
            if (card != null) card.addProperty("balance", money(num(card, "balance", 0) + num(e.getAsJsonObject(), "amount", 0)));
        }
        o.add("_refunds", new JsonArray());
        JsonObject user = str(o, "_user", null) == null ? null : s.accounts.users.get(str(o, "_user", ""));
        if (user == null) return;
        LoyaltyApi.reverse(s.data.getAsJsonObject("loyalty"), user, str(o, "orderref", ""));
        for (JsonElement rw : list(o, "_rewards")) list(state(user), "rewards").add(rw);
        o.add("_rewards", new JsonArray());
    }

    private JsonObject order(String id) {
        JsonObject o = orders.get(id);
        if (o == null) throw error("Order not found", 400);
        return o;
    }

    private JsonElement orders(StubServer.Req r) {
        String[] m;
        if ((m = r.match("GET", "orders/byref/*")) != null) {
            for (JsonObject o : orders.values()) if (str(o, "orderref", "").equalsIgnoreCase(m[0])) return orderJson(o);
            throw error("Order not found", 400);
        }
        if ((m = r.match("GET", "orders/*")) != null) return orderJson(order(m[0]));
        if ((m = r.match("POST", "orders/*/cancel")) != null) {
            JsonObject o = order(m[0]);
            if (done(orderJson(o))) throw error("This order can no longer be cancelled", 401);
            o.addProperty("status", "Canceled");
            giveBack(o);
            return orderJson(o);
        }
        if ((m = r.match("POST", "orders/*/edit")) != null) {
            JsonObject o = order(m[0]);
            if (!bool(orderJson(o), "iseditable", false)) throw error("This order can no longer be changed", 402);
            JsonObject user = str(o, "_user", null) == null ? null : s.accounts.users.get(str(o, "_user", ""));
            JsonObject b = fromProducts(store(o.get("vendorid").getAsLong()), user, list(o, "products"), true);
            o.addProperty("status", "Canceled");
            giveBack(o);
            return basketJson(b);
        }
        if ((m = r.match("GET", "orders/*/deliverystatus")) != null) {
            JsonObject j = orderJson(order(m[0]));
            String mode = str(j, "deliverymode", "");
            if (!mode.equals("delivery") && !mode.equals("dispatch")) throw error("This is not a delivery order", 403);
            String st = str(j, "status", "").equals("Completed") ? "Delivered" : str(j, "status", "").equals("Canceled") ? "Canceled" : "Pending";
            return obj("deliveries", List.of(obj("id", Long.parseLong(m[0]), "status", st, "drivername", "",
                    "driverphonenumber", "", "deliveryservice", "In-house")));
        }
        return null;
    }

}
