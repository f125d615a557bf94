package app.inject2;

import app.galberia.config.GalberiaConfig;
import app.galberia.config.PunchUserStorage;
import app.galberia.api.GalberiaApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyProviderFactory implements Provider {
    /**
     * Builds the loyalty repository from the service URLs, config, API and user storage, and
     * passes the result through Preconditions.checkNotNullFromProvides before returning it.
     */
    public static LoyaltyRepository provide(
            ServiceUrls serviceUrls, GalberiaConfig galberiaConfig, GalberiaApi galberiaApi, PunchUserStorage punchUserStorage) {
        return Preconditions.checkNotNullFromProvides(serviceUrls.createLoyaltyRepository(galberiaConfig, galberiaApi, punchUserStorage));
    }
}
