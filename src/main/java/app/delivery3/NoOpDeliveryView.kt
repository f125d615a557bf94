/*
 * A DeliveryView whose every method does nothing. detach() installs it, so presenter calls made
 * afterwards are dropped instead of reaching a released view.
 */
package app.delivery3

import app.drabelio.model.DeliveryAddress

object NoOpDeliveryView : DeliveryView {
    override fun showGeneralError() = Unit

    override fun showEmpty() = Unit

    override fun showError(throwable: Throwable) = Unit

    override fun hideLoading() = Unit

    override fun showLoading() = Unit

    override fun showMappingError(throwable: Throwable) = Unit

    override fun showSelectedAddress(address: String) = Unit

    override fun showAddresses(deliveryAddresses: List<DeliveryAddress>) = Unit
}
