package app.api;

/**
 * An API path template; BaseApiClient fills its placeholders with String.format.
 */
public interface Endpoint {
    String getValue();
}
