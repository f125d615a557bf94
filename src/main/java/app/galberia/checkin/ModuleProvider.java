package app.galberia.checkin;

import app.galberia.api.GalberiaApi;
import app.galberia.config.GalberiaConfig;
import app.galberia.error.GalberiaErrorHandler;

import provider.NamedSource;

import util.StringDecoder;

public final class ModuleProvider implements NamedSource {
    /**
     * Creates the check-in service from the factory and returns it wrapped by StringDecoder.wrap.
     */
    public static CheckinService provide(CheckinServiceFactory checkinServiceFactory, GalberiaApi api, GalberiaConfig config, GalberiaErrorHandler errorHandler) {
        return StringDecoder.wrap(checkinServiceFactory.create(api, config, errorHandler));
    }
}
