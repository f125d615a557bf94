// Stands in for the app extensions server behind com.seltatix.sdk.drabelio.api
// .DrabeLioExtensionsRepository (base: string drabelioApiUrl; also served under /ext/): push-token
// registration, payment transaction/order id pairs, family relations (list, create, create in the
// loyalty program), resending the marketing opt-in, the reward content list that the dashboard's
// offer enhancer reads (RewardApi), and the basket cross-sell that
// app.store.RecommendationServiceFactory asks for (read by CrossSellUpsell). The clients that call
// it are not in the tree, so the paths are this stand-in's own; stubs/README.md lists them.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;

import static stubs.StubServer.list;
import static stubs.StubServer.obj;
import static stubs.StubServer.str;

final class ExtensionsApi implements StubServer.Api {

    private final StubServer s;
    private long nextId = 7000;

    ExtensionsApi(StubServer s) {
        this.s = s;
    }

    private JsonObject user(StubServer.Req r) {
        JsonObject u = s.accounts.userFor(r.bearer());
        if (u == null) throw ProfileApi.badToken();
        return u;
    }

    /** The relations of the signed-in user; the id in the path must be that user's. */
    private JsonArray relations(StubServer.Req r, String galberiaId) {
        JsonObject u = user(r);
        if (!galberiaId.equals(str(u, "userId", "")) && !galberiaId.equals(str(u, "barCode", "")))
            throw ProfileApi.error(403, 403, "Not allowed for this account");
        return list(OrderingApi.state(u), "relations");
    }

    private JsonObject relation(String contact, String first, String last, String birthdate) {
        if (first.isEmpty()) throw ProfileApi.error(400, 10, "A first name is required");
        LocalDate.parse(birthdate); // yyyy-MM-dd, else 400
        String id = "a0R" + (++nextId);
        return obj("attributes", obj("type", "Relation__c", "url", "/relations/" + id), "Id", id, "Birthdate__c", birthdate,
                "Contact__c", contact, "Firstname__c", first, "Lastname__c", last);
    }

    @Override
    public JsonElement handle(StubServer.Req r) {
        String[] m;
        JsonObject b = r.body;
        if (r.match("POST", "push/token") != null) {
            JsonObject u = user(r);
            String token = str(b, "registrationToken", "");
            if (token.isEmpty()) throw ProfileApi.error(400, 11, "A registration token is required");
            u.addProperty("gcmToken", token);
            return obj("success", true, "message", "Token registered", "registrationToken", token, "userId", str(u, "userId", ""),
                    "updatedAt", Instant.now().toString());
        }
        if (r.match("POST", "payments/ids") != null) {
            user(r);
            return obj("transactionId", "T" + (++nextId) + StubServer.randomDigits(6), "orderId", "O" + (++nextId) + StubServer.randomDigits(6));
        }
        if ((m = r.match("GET", "relations/*")) != null) return relations(r, m[0]);
        if ((m = r.match("POST", "relations/*")) != null) {
            JsonArray rel = relations(r, m[0]);
            JsonObject in = b.has("relation") ? b.getAsJsonObject("relation") : b;
            JsonObject x = relation(m[0], str(in, "Firstname__c", str(in, "first_name", "")), str(in, "Lastname__c", str(in, "last_name", "")),
                    str(in, "Birthdate__c", str(in, "birthday", "")));
            rel.add(x);
            return x;
        }
        if ((m = r.match("POST", "relations/*/galberia")) != null) {
            relations(r, m[0]);
            // The loyalty program's copy is kept apart from the relations list the app reads.
            JsonArray rel = list(OrderingApi.state(user(r)), "loyaltyRelations");
            String name = str(b, "name", "").trim();
            int sp = name.indexOf(' ');
            JsonObject x = relation(m[0], sp < 0 ? name : name.substring(0, sp), sp < 0 ? "" : name.substring(sp + 1), str(b, "birthday", ""));
            x.addProperty("Relation__c", str(b, "relation", "kid"));
            rel.add(x);
            return x;
        }
        if ((m = r.match("GET", "olo/baskets/*")) != null || (m = r.match("GET", "basket/*/crosssell")) != null) {
            return s.olo.crossSell(m[0]);
        }
        if (r.match("POST", "process-basket") != null) return s.olo.crossSell(str(b, "basketid", ""));
        if (r.match("GET", "content/type/*/list") != null) {
            return obj("rewards", list(s.data.getAsJsonObject("loyalty"), "rewardContent"));
        }
        if (r.match("POST", "optin/resend") != null) {
            JsonObject u = user(r);
            list(OrderingApi.state(u), "optInMails").add(Instant.now().toString());
            return obj("sent", true, "email", str(u, "email", ""));
        }
        return null;
    }
}
