package app.auth.callbacks

interface UserListener {
    fun onPositiveRating(userId: String) {}
    fun onNeverAskAgain(userId: String) {}
    fun onNegativeRating(userId: String) {}
    fun onReviewDismissed(userId: String) {}

    /**
     * Every callback defaults to a no-op, so NullUserListener ignores all review events.
     */
    object NullUserListener : UserListener
}
