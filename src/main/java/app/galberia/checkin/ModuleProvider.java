package app.galberia.checkin;

import app.galberia.api.GalberiaApi;
import app.galberia.config.GalberiaConfig;
import app.galberia.error.GalberiaErrorHandler;

import dagger.internal.Preconditions;

public final class ModuleProvider {
    /**
     * Creates the check-in service from the factory and returns it through Preconditions.checkNotNullFromProvides.
     */
    public static CheckinService provide(CheckinServiceFactory checkinServiceFactory, GalberiaApi api, GalberiaConfig config, GalberiaErrorHandler errorHandler) {
        return Preconditions.checkNotNullFromProvides(checkinServiceFactory.create(api, config, errorHandler));
    }
}
