package app.http;

/**
 * What {@link HttpRequest#execute()} read: the status code and the body text (null when the
 * connection gave no stream).
 */
public final class HttpResponse {
    public final int code;
    public final String body;

    HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
