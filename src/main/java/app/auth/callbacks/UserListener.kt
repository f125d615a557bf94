package app.auth.callbacks

interface UserListener {
    fun onUserChanged(userId: String) {}
    fun onUserRemoved(userId: String) {}
    fun onLogin(userId: String) {}
    fun onLogout(userId: String) {}

    /**
     * Every callback defaults to a no-op, so NullUserListener ignores all user events.
     */
    object NullUserListener : UserListener
}
