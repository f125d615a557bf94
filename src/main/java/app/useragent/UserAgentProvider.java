/*
 * Provides the user agent string as a Firebase component. The container supplies every registered
 * UserAgentComponent, which are joined once at construction, and getUserAgent appends appInfo's
 * components on each call.
 */
package app.useragent;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Dependency;

public class UserAgentProvider implements UserAgent {

    private final String userAgent;
    private final OrderSummaryFormatter appInfo;


    UserAgentProvider(Set<UserAgentComponent> components, OrderSummaryFormatter appInfo) {
        userAgent = joinAgents(components);
        this.appInfo = appInfo;
    }

    public static com.google.firebase.components.Component<UserAgent> component() {
        return com.google.firebase.components.Component.builder(UserAgent.class)
                .add(Dependency.setOf(UserAgentComponent.class))
                .factory(UserAgentProvider::createUserAgent)
                .build();
    }

    private static UserAgent createUserAgent(com.google.firebase.components.ComponentContainer container) {
        return new UserAgentProvider(container.setOf(UserAgentComponent.class), OrderSummaryFormatter.getInstance());
    }

    /**
     * Formats each component as name/version, separated by single spaces, e.g. a 1 and b 2 give
     * "a/1 b/2". Order follows the set's iterator, and an empty set gives "".
     */
    private static String joinAgents(Set<UserAgentComponent> components) {
        StringBuilder agentBuilder = new StringBuilder();
        Iterator<UserAgentComponent> componentIterator = components.iterator();
        while (componentIterator.hasNext()) {
            UserAgentComponent component = componentIterator.next();
            agentBuilder.append(component.getName());
            agentBuilder.append('/');
            agentBuilder.append(component.getVersion());

            if (componentIterator.hasNext()) {
                agentBuilder.append(' ');
            }
        }
        return agentBuilder.toString();
    }

    @Override
    public String getUserAgent() {
        // appInfo is read on each call, so components added after construction still appear; with
        // none, no extra space is added.
        if (appInfo.getComponents().isEmpty()) {
            return userAgent;
        }
        return userAgent + " " + joinAgents(appInfo.getComponents());
    }
}
