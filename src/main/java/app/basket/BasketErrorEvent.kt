package app.basket

/**
 * A basket operation failed; [error] is what went wrong.
 */
data class BasketErrorEvent(val error: Throwable?) : BasketEvent() {
    val throwable: Throwable? get() = error
}
