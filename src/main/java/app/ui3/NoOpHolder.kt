package app.ui3

/**
 * Does nothing; the static annotation lets Java call NoOpHolder.run() directly.
 */
object NoOpHolder {

    @JvmStatic
    fun run() {
        // No operation :)
    }

}
