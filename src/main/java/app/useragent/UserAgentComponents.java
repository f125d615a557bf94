package app.useragent;

import android.content.Context;

import l7.q_2;

public class UserAgentComponents {

    public static l7.c_2<?> fromStrings(String packageName, String version) {
        UserAgentComponent component = UserAgentComponent.create(packageName, version);
        return l7.c_2.l(component, UserAgentComponent.class);
    }

    /**
     * The extractor runs inside the factory lambda, so the version is computed when the container
     * builds the component, not when this method is called.
     */
    public static l7.c_2<?> componentWithContext(String agentName, VersionExtractor<Context> versionExtractor) {
        return l7.c_2.m(UserAgentComponent.class)
                .b(q_2.j(Context.class))
                .f(container -> createFromContext(agentName, versionExtractor, container))
                .d();
    }

    private static UserAgentComponent createFromContext(String agentName, VersionExtractor versionExtractor, l7.d_2 container) {
        String version = versionExtractor.extract(container.a(Context.class));
        return UserAgentComponent.create(agentName, version);
    }

    public interface VersionExtractor<T> {
        String extract(T app);
    }
}
