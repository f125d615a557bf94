/*
 * Builds Firebase components that add UserAgentComponent entries to a set. fromStrings registers a
 * fixed name and version, while componentWithContext declares a Context dependency and derives the
 * version from it when the container runs the factory.
 */
package app.useragent;

import android.content.Context;

import com.google.firebase.components.Dependency;

public class UserAgentComponents {

    public static com.google.firebase.components.Component<?> fromStrings(String packageName, String version) {
        UserAgentComponent component = UserAgentComponent.create(packageName, version);
        return com.google.firebase.components.Component.intoSet(component, UserAgentComponent.class);
    }

    public static com.google.firebase.components.Component<?> componentWithContext(String agentName, VersionExtractor<Context> versionExtractor) {
        return com.google.firebase.components.Component.intoSetBuilder(UserAgentComponent.class)
                .add(Dependency.required(Context.class))
                .factory(container -> createFromContext(agentName, versionExtractor, container))
                .build();
    }

    /**
     * Called from the factory with the container, from which the required Context is resolved.
     */
    private static UserAgentComponent createFromContext(String agentName, VersionExtractor versionExtractor, com.google.firebase.components.ComponentContainer container) {
        String version = versionExtractor.extract(container.get(Context.class));
        return UserAgentComponent.create(agentName, version);
    }

    /**
     * Receives the Context and returns the version paired with agentName.
     */
    public interface VersionExtractor<T> {
        String extract(T app);
    }
}
