/*
 * Defines the screen callbacks that DeliveryPresenter drives. NoOpDeliveryView stands in for a
 * real view after detach.
 */
package app.delivery3

import app.drabelio.model.DeliveryAddress

interface DeliveryView {
    fun showGeneralError()

    fun showEmpty()

    fun showError(throwable: Throwable)

    fun showLoading()

    fun hideLoading()

    fun showMappingError(throwable: Throwable)

    fun showSelectedAddress(address: String)

    fun showAddresses(deliveryAddresses: List<DeliveryAddress>)
}
