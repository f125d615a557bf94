// Stands in for the loyalty server the app reaches through app.galberia.api.GalberiaApi (base:
// string GalberiaBaseUrl): balance, account history, rewards, challenges with progress, check-ins
// (barcode, QR, receipt image), redemptions (banked currency, redeemable, reward), messages with
// read/delete, and offers mark-read. Points come from submitted orders and from receipts listed in
// data.json; every "bankThreshold" points turn into "bankValue" of banked currency.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import static stubs.StubServer.find;
import static stubs.StubServer.list;
import static stubs.StubServer.money;
import static stubs.StubServer.num;
import static stubs.StubServer.obj;
import static stubs.StubServer.str;

final class LoyaltyApi implements StubServer.Api {

    private final StubServer s;
    private long nextId = 5000;

    LoyaltyApi(StubServer s) {
        this.s = s;
    }

    private JsonObject cfg() {
        return s.data.getAsJsonObject("loyalty");
    }

    static StubServer.ApiError error(int status, String message) {
        return new StubServer.ApiError(status, obj("errors", StubServer.arr(java.util.List.of(obj("message", message)))));
    }

    private static JsonObject st(JsonObject user) {
        return OrderingApi.state(user);
    }

    private static void history(JsonObject user, String type, String title, String value, String storeNumber, JsonObject extra) {
        JsonObject h = obj("event_type", type, "event_title", title, "event_value", value, "description", title,
                "channel", "Mobile", "store_number", storeNumber == null ? "" : storeNumber, "created_at", Instant.now().toString(),
                "date", Instant.now().toString(), "pending_refresh", false, "expired", false, "disapproved", false);
        if (extra != null) for (var kv : extra.entrySet()) h.add(kv.getKey(), kv.getValue());
        list(st(user), "history").asList().add(0, h);
    }

    /** Adds points for a purchase, banking whole thresholds; a reference earns once. */
    static boolean earn(JsonObject loyaltyCfg, JsonObject user, double amount, String ref, String storeNumber) {
        JsonObject us = st(user);
        for (JsonElement e : list(us, "earned")) if (e.getAsString().equalsIgnoreCase(ref)) return false;
        long pts = (long) Math.floor(Math.max(0, amount) * num(loyaltyCfg, "pointsPerDollar", 1));
        list(us, "earned").add(ref);
        us.addProperty("lifetime", (long) num(us, "lifetime", 0) + pts);
        us.addProperty("visits", (long) num(us, "visits", 0) + 1);
        long points = (long) num(us, "points", 0) + pts;
        long threshold = (long) num(loyaltyCfg, "bankThreshold", 100);
        long banks = points / threshold;
        us.addProperty("points", points % threshold);
        us.addProperty("banked", money(num(us, "banked", 0) + banks * num(loyaltyCfg, "bankValue", 5)));
        list(us, "pointsByRef").add(obj("ref", ref, "points", pts));
        history(user, "Checkin", "Purchase " + ref, String.valueOf(pts), storeNumber, obj("total_points", pts));
        return true;
    }

    /** Takes back the points of a cancelled order (from unbanked points first, then banked value). */
    static void reverse(JsonObject loyaltyCfg, JsonObject user, String ref) {
        JsonObject us = st(user);
        JsonObject e = find(list(us, "pointsByRef"), "ref", ref);
        if (e == null) return;
        list(us, "pointsByRef").remove(e);
        long pts = (long) num(e, "points", 0);
        long points = (long) num(us, "points", 0) - pts;
        long threshold = (long) num(loyaltyCfg, "bankThreshold", 100);
        while (points < 0 && num(us, "banked", 0) >= num(loyaltyCfg, "bankValue", 5)) {
            points += threshold;
            us.addProperty("banked", money(num(us, "banked", 0) - num(loyaltyCfg, "bankValue", 5)));
        }
        us.addProperty("points", Math.max(0, points));
        us.addProperty("lifetime", Math.max(0, (long) num(us, "lifetime", 0) - pts));
        us.addProperty("visits", Math.max(0, (long) num(us, "visits", 0) - 1));
        history(user, "RewardArchive", "Cancelled " + ref, String.valueOf(-pts), "", null);
    }

    private JsonObject user(StubServer.Req r) {
        String token = r.bearer();
        if (token == null) token = r.query.get("access_token");
        JsonObject u = s.accounts.userFor(token);
        if (u == null) throw error(401, "You need to sign in or sign up before continuing.");
        return u;
    }

    private JsonObject challengeDetails(JsonObject c, JsonObject user) {
        long total = (long) num(c, "total_steps", 1), visits = (long) num(st(user), "visits", 0);
        JsonObject d = c.deepCopy();
        d.remove("total_steps");
        d.addProperty("challenge_id", c.get("id").getAsLong());
        d.add("progress", StubServer.arr(java.util.List.of(obj("completed_steps", visits % total, "total_steps", total))));
        d.addProperty("past_completions", visits / total);
        d.addProperty("challenge_status", visits >= total ? "completed" : "in_progress");
        return d;
    }

    private JsonObject redemption(JsonObject user, String name, String value, Long redeemableId, String description) {
        Instant now = Instant.now();
        JsonObject rd = obj("redemption_id", ++nextId, "redeemable_id", redeemableId, "redeemable_name", name,
                "redeemed_value", value, "redeemable_description", description, "redemption_image_url", "",
                "redemption_message", "Show this code to your server", "redemption_status", "issued",
                "redemption_tracking_code", String.valueOf(StubServer.randomDigits(6)), "location_id", null,
                "created_at", now.toString(), "expiring_at", now.plus(2, ChronoUnit.HOURS).toString(), "updated_at", now.toString());
        list(st(user), "redemptions").add(rd);
        history(user, "Redemption", name, value, "", obj("redemption_id", rd.get("redemption_id"),
                "redemption_tracking_code", rd.get("redemption_tracking_code"), "redeemable_name", name));
        return rd;
    }

    private JsonObject checkin(JsonObject user, String code) {
        JsonObject receipt = find(list(cfg(), "receipts"), "barcode", code);
        if (receipt == null) throw error(422, "This code is not valid");
        if (!earn(cfg(), user, num(receipt, "amount", 0), code, str(receipt, "store_number", "")))
            throw error(422, "This receipt has already been used");
        JsonObject us = st(user);
        long pts = (long) num(find(list(us, "pointsByRef"), "ref", code), "points", 0);
        return obj("checkin_id", ++nextId, "created_at", Instant.now().toString(), "external_uid", code, "points_earned", pts,
                "pending_points", 0, "pending_refresh", false, "first_checkin", num(us, "visits", 0) == 1,
                "store_number", str(receipt, "store_number", ""), "location_id", null);
    }

    @Override
    public JsonElement handle(StubServer.Req r) {
        String[] m;
        JsonObject b = r.body;
        if (r.match("GET", "challenges") != null) {
            user(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : list(cfg(), "challenges")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.remove("total_steps");
                out.add(c);
            }
            return obj("challenges", out);
        }
        if ((m = r.match("GET", "challenges/*")) != null) {
            JsonObject c = find(list(cfg(), "challenges"), "id", m[0]);
            if (c == null) throw error(404, "Challenge not found");
            return challengeDetails(c, user(r));
        }
        if (r.match("GET", "users/balance") != null) {
            JsonObject u = user(r), us = st(u);
            double banked = num(us, "banked", 0);
            JsonObject bal = obj("banked_currency", banked, "pending_points", num(us, "pending", 0),
                    "unbanked_points", num(us, "points", 0), "points_balance", num(us, "points", 0),
                    "redeemable_points", num(us, "points", 0), "lifetime_points", num(us, "lifetime", 0),
                    "total_loyalty_visits", (long) num(us, "visits", 0), "current_membership_level_name", "Member",
                    "current_membership_level_id", 1, "expiring_banked_currency", 0.0,
                    "banked_currency_expiring_on", LocalDate.now().plusMonths(6).toString(),
                    "checkins_on_current_card", num(us, "points", 0), "redeemed_cards", 0, "unredeemed_cards", 0);
            JsonArray cards = new JsonArray();
            for (JsonElement e : list(cfg(), "challenges")) cards.add(challengeDetails(e.getAsJsonObject(), u));
            JsonArray active = new JsonArray();
            for (JsonElement e : list(us, "redemptions"))
                if (Instant.parse(str(e.getAsJsonObject(), "expiring_at", "")).isAfter(Instant.now())) active.add(e);
            return obj("account_balance", bal, "rewards", list(us, "rewards"), "punch_cards", cards, "active_redemptions", active,
                    "messages", new JsonArray(), "challenge_badges", new JsonArray(), "converted_category_balances", new JsonArray(),
                    "coupons", new JsonArray(), "notifications", new JsonArray(), "preferred_charities", new JsonArray());
        }
        if (r.match("GET", "users/account_history") != null) return list(st(user(r)), "history");
        if (r.match("POST", "checkins/barcode") != null) {
            String code = first(b, "bar_code", "barcode", "code");
            return checkin(user(r), code);
        }
        if (r.match("POST", "checkins/qrcode") != null) {
            String code = first(b, "qr_code", "qrcode", "code");
            return checkin(user(r), code);
        }
        if (r.match("POST", "checkins/receipt_image") != null) {
            JsonObject u = user(r);
            String image = first(b, "receipt_image", "image", "receipt_url", "url");
            if (image.isEmpty()) throw error(422, "A receipt image is required");
            list(st(u), "receiptImages").add(image);
            history(u, "Checkin", "Receipt sent for review", "0", "", obj("pending_refresh", true));
            return obj("checkin_id", ++nextId, "created_at", Instant.now().toString(), "points_earned", 0, "pending_points", 0,
                    "pending_refresh", true, "pending_checkin_message", "Your receipt is being reviewed", "first_checkin", false);
        }
        if (r.match("POST", "redemptions/banked_currency") != null) {
            JsonObject u = user(r), us = st(u);
            double amount = num(b, "banked_currency", 0);
            if (amount <= 0) throw error(422, "Choose an amount to redeem");
            if (amount > num(us, "banked", 0) + 0.001) throw error(422, "You do not have enough banked rewards");
            us.addProperty("banked", money(num(us, "banked", 0) - amount));
            return redemption(u, String.format("$%.2f off", amount), String.valueOf(amount), null, "Banked rewards");
        }
        if (r.match("POST", "redemptions/redeemable") != null) {
            JsonObject u = user(r), us = st(u);
            JsonObject item = find(list(cfg(), "redeemables"), "id", str(b, "redeemable_id", ""));
            if (item == null) throw error(422, "This item cannot be redeemed");
            long cost = (long) num(item, "points", 0);
            if (num(us, "points", 0) < cost) throw error(422, "You do not have enough points");
            us.addProperty("points", (long) num(us, "points", 0) - cost);
            return redemption(u, str(item, "name", ""), String.valueOf(cost), item.get("id").getAsLong(), str(item, "description", ""));
        }
        if (r.match("POST", "redemptions/reward") != null) {
            JsonObject u = user(r), us = st(u);
            JsonObject rw = find(list(us, "rewards"), "reward_id", str(b, "reward_id", ""));
            if (rw == null) throw error(422, "This reward is not available");
            list(us, "rewards").remove(rw);
            return redemption(u, str(rw, "name", ""), String.valueOf(num(rw, "discount_amount", 0)), rw.get("reward_id").getAsLong(),
                    str(rw, "description", ""));
        }
        if (r.match("GET", "messages") != null) return obj("messages", list(st(user(r)), "messages"));
        if (r.match("POST", "message_readerships") != null) {
            JsonObject us = st(user(r));
            // The ids come comma-separated in one string ("3, 7").
            for (String id : first(b, "user_rich_notifications").split(",")) {
                JsonObject msg = find(list(us, "messages"), "message_id", id.trim());
                if (msg != null) msg.addProperty("read_at", Instant.now().toString());
            }
            return JsonNull.INSTANCE;
        }
        if ((m = r.match("DELETE", "message_readerships/*")) != null) {
            JsonObject us = st(user(r));
            JsonObject msg = find(list(us, "messages"), "message_id", m[0]);
            if (msg == null) throw error(404, "Message not found");
            list(us, "messages").remove(msg);
            return JsonNull.INSTANCE;
        }
        if (r.match("PUT", "offers/mark_read") != null) {
            JsonObject us = st(user(r));
            for (var kv : b.entrySet()) {
                if (!kv.getValue().isJsonArray()) continue;
                for (JsonElement id : kv.getValue().getAsJsonArray()) {
                    JsonObject rw = find(list(us, "rewards"), "reward_id", id.getAsString());
                    if (rw != null) rw.addProperty("read_at", Instant.now().toString());
                }
            }
            return JsonNull.INSTANCE;
        }
        return null;
    }

    private static String first(JsonObject b, String... keys) {
        for (String k : keys) if (b.has(k) && !b.get(k).isJsonNull()) return b.get(k).getAsString();
        return "";
    }
}
