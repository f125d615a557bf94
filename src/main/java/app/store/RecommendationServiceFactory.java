package app.store;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.CrossSellUpsell;

import app.core.ApiEndpoint;
import ordering.DrabeLioApiClient;

import org.json.JSONObject;

/**
 * Cross-sell recommendations for a basket, asked of the DrabeLio API with the app's client id.
 */
public class RecommendationServiceFactory {
    public enum Platform { DrabeLio }

    private static RecommendationServiceFactory instance;

    private final String clientId;

    private RecommendationServiceFactory(String clientId) {
        this.clientId = clientId;
    }

    /**
     * DrabeLio is the only platform; its answer has the "drabelio" shape CrossSellUpsell reads.
     */
    public static void configure(String clientId, Platform platform) {
        instance = new RecommendationServiceFactory(clientId);
    }

    public static RecommendationServiceFactory sharedInstance() {
        return instance;
    }

    public CrossSellUpsell recommendationsFor(Basket basket) throws Exception {
        JSONObject body = new JSONObject();
        body.put("basketid", basket.basketId);
        JSONObject response = DrabeLioApiClient.getInstance()
                .send("POST", ApiEndpoint.Endpoint.baskets_crosssell_v4, body.toString(), clientId);
        return new CrossSellUpsell(response);
    }
}
