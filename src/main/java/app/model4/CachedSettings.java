/*
 * Immutable snapshot of settings, session data and flags with an absolute expiry time. Callers
 * test it against the current time through isExpiredAt.
 */
package app.model4;

public class CachedSettings implements SettingsSource {
    public final long expiresAt;
    public final AppSettings settings;
    public final SessionData session;
    public final BooleanPair flags;
    public final int maxEntries;
    public final int count;

    public CachedSettings(long expiresAt, AppSettings settings, SessionData session, BooleanPair data, int rawMaxEntries, int rawCount) {
        this.expiresAt = expiresAt;
        this.settings = settings;
        this.session = session;
        this.flags = data;
        this.maxEntries = rawMaxEntries;
        this.count = rawCount;
    }

    @Override
    public BooleanPair getFlags() {
        return this.flags;
    }

    @Override
    public SessionData getSession() {
        return this.session;
    }

    public AppSettings getSettings() {
        return this.settings;
    }

    public long getExpiresAt() {
        return this.expiresAt;
    }

    /**
     * The check is strictly less-than. With expiresAt 1000, now 1000 is not expired but now 1001
     * is. now must use the same units as expiresAt.
     */
    public boolean isExpiredAt(long now) {
        return this.expiresAt < now;
    }
}
