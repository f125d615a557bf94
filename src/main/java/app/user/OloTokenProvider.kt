package app.user

/**
 * Source of the Olo token for the user storage (UserSessionManager); the app provides it with
 * nothing overridden.
 */
interface OloTokenProvider
