package app.inject2;

import app.galberia.config.GalberiaConfig;
import app.galberia.config.PunchUserStorage;
import app.galberia.api.GalberiaApi;

import bl.d_2;

import om.a_2;

public final class DependencyProviderFactory implements a_2 {
    /**
     * Builds the loyalty repository from the service URLs, config, API and user storage, and
     * passes the result through d_2.d before returning it.
     */
    public static LoyaltyRepository provide(
            ServiceUrls serviceUrls, GalberiaConfig galberiaConfig, GalberiaApi galberiaApi, PunchUserStorage punchUserStorage) {
        return d_2.d(serviceUrls.createLoyaltyRepository(galberiaConfig, galberiaApi, punchUserStorage));
    }
}
