/*
 * Logging facade whose methods discard their input; log only returns the same instance so calls
 * can be chained.
 */
package app.net;

public class TagLogger {
    public static TagLogger forTag(String tag) {
        return new TagLogger(tag);
    }

    private TagLogger(String tag) {
    }

    public TagLogger log(int loglevel, String error) {
        return this;
    }

    public void logError(int error, Exception e) {
    }
}
