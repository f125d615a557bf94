package app.delivery3

/**
 * Implemented by the parent fragment or the activity hosting a [DeliveryAddressFragment].
 */
interface DeliveryFragmentHost {
  /**
   * Called when the user taps the primary action on the delivery unavailable state.
   */
  fun onRetry()
}
