// Stands in for the PCI Proxy card service (base: string pci_proxy_api_url): the details of a card
// that the card-entry step tokenized. Nothing is tokenized here: a test's own call registers a card
// under a tokenization id (StubServer.addTokenizedCard, no HTTP route); any other id is refused.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static stubs.StubServer.obj;
import static stubs.StubServer.randomToken;

final class PciProxyApi implements StubServer.Api {

    private final Map<String, JsonObject> tokenizations = new HashMap<>();

    PciProxyApi(StubServer s) {
    }

    /** Keeps the card as the service returns it: masked number, brand, and aliases in place of number and CVV. */
    void addTokenizedCard(String tokenizationId, String number, String expiryMonth, String expiryYear) {
        String masked = number.substring(0, 6) + "x".repeat(number.length() - 10) + number.substring(number.length() - 4);
        tokenizations.put(tokenizationId, obj("maskedCard", masked, "alias", randomToken(8), "aliasCVV", randomToken(8),
                "expiryYear", expiryYear, "expiryMonth", expiryMonth,
                "card", obj("brand", brand(number), "type", "credit", "usage", "consumer", "country", "US", "issuer", null)));
    }

    static String brand(String number) {
        if (number.startsWith("4")) return "VISA";
        if (number.matches("(5[1-5]|2[2-7]).*")) return "MASTERCARD";
        if (number.matches("3[47].*")) return "AMEX";
        return number.startsWith("6") ? "DISCOVER" : "UNKNOWN";
    }

    @Override
    public JsonElement handle(StubServer.Req r) {
        String[] m = r.match("GET", "v1/tokenizations/*");
        if (m == null) return null;
        JsonObject card = tokenizations.get(m[0]);
        if (card == null) throw new StubServer.ApiError(404, obj("error", obj("message", "The card details are not available")));
        return card;
    }
}
