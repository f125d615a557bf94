package orders

/**
 * Actions of the recent-orders placeholder rows: the empty-state row starts a new order, the
 * signed-out row signs in or creates an account.
 */
interface EmptyStateCallbacks {
    fun onStartOrderRequested()
    fun onSignUpRequested()
    fun onLoginRequested()

    fun startNewOrder() = onStartOrderRequested()
    fun signIn() = onLoginRequested()
    fun createAccount() = onSignUpRequested()

    /**
     * Ignores every action; the adapter's default when no callbacks are passed.
     */
    class NoOp : EmptyStateCallbacks {
        override fun onStartOrderRequested() {}
        override fun onSignUpRequested() {}
        override fun onLoginRequested() {}

        companion object {
            val instance = NoOp()
        }
    }
}
