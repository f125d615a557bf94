/*
 * Supplies a loyalty repository for injection. It holds the service URLs object and three
 * providers, and on each get it resolves the providers and hands their values to the static
 * provide method.
 */
package app.inject2;

import app.galberia.config.GalberiaConfig;
import app.galberia.config.PunchUserStorage;
import app.galberia.api.GalberiaApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyProviderFactory implements Provider {
    /**
     * Held directly rather than through a provider, so the same instance serves every call.
     */
    private final ServiceUrls serviceUrls;
    private final Provider<GalberiaConfig> galberiaConfigProvider;
    private final Provider<GalberiaApi> galberiaApiProvider;
    private final Provider<PunchUserStorage> punchUserStorageProvider;

    public DependencyProviderFactory(ServiceUrls serviceUrls, Provider<GalberiaConfig> galberiaConfigProvider,
            Provider<GalberiaApi> galberiaApiProvider, Provider<PunchUserStorage> punchUserStorageProvider) {
        this.serviceUrls = serviceUrls;
        this.galberiaConfigProvider = galberiaConfigProvider;
        this.galberiaApiProvider = galberiaApiProvider;
        this.punchUserStorageProvider = punchUserStorageProvider;
    }

    @Override
    public LoyaltyRepository get() {
        // The three providers are asked for values on each call, so their own scoping decides
        // whether the same config, API and storage objects are reused.
        return provide(serviceUrls, galberiaConfigProvider.get(), galberiaApiProvider.get(), punchUserStorageProvider.get());
    }

    /**
     * Builds the loyalty repository from the service URLs, config, API and user storage, and
     * passes the result through Preconditions.checkNotNullFromProvides before returning it.
     */
    public static LoyaltyRepository provide(
            ServiceUrls serviceUrls, GalberiaConfig galberiaConfig, GalberiaApi galberiaApi, PunchUserStorage punchUserStorage) {
        // checkNotNullFromProvides throws a NullPointerException if createLoyaltyRepository
        // returns null.
        return Preconditions.checkNotNullFromProvides(serviceUrls.createLoyaltyRepository(galberiaConfig, galberiaApi, punchUserStorage));
    }
}
