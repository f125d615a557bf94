package app.order2

import android.content.res.Resources
import app.drabelio.model.DeliveryAddress
import app.order3.isDeliveryOrDispatch
import com.seltatix.DrabeLioCoreSDK.Models.Address
import com.seltatix.DrabeLioCoreSDK.Models.Basket

/**
 * Builds SimpleOrderDetailsData for the order details UI.
 * - If order type is Delivery or Dispatch: show building + street address, city and zip code of the delivery address.
 * - Otherwise: show the store address.
 */
fun createOrderDetails(basket: Basket, resources: Resources): SimpleOrderDetailsData {
    return buildOrderDetails(basket, resources)
}

/**
 * Joins building and street with a space, skipping blanks so a missing building leaves no leading
 * space; unused slots are empty strings.
 */
private fun DeliveryAddress.toAddress(): Address {
    val streetPart = listOf(building, streetAddress).filter { it.isNotEmpty() }.joinToString(" ")
    return Address(streetPart, "", city, "", zipCode, "")
}

private fun buildOrderDetails(basket: Basket, resources: Resources): SimpleOrderDetailsData {
    // Same value the delivery check below uses, passed through so the view can pick icon and
    // label.
    val orderType = basket.getDeliveryMode().deliveryModeType


    val storeName = basket.store.name

    // Delivery and dispatch orders show where the food goes; other modes show the store's address.
    val address = if (basket.getDeliveryMode().deliveryModeType.isDeliveryOrDispatch()) {

        val address = basket.deliveryAddress
        address.toAddress()

    } else {
        basket.store.address
    }
    return SimpleOrderDetailsData(
        deliveryMode = orderType,
        storeName = storeName,
        address =  address,
    )
}
