/*
 * Declares how the user's saved delivery addresses are listed and removed, with both operations
 * able to fail with SDK, I/O or JSON exceptions.
 */
package app.account

import app.drabelio.model.DeliveryAddress
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import org.json.JSONException
import java.io.IOException

interface DeliveryAddressRepository {
    @Throws(DrabeLioException::class, IOException::class, JSONException::class)
    fun removeDeliveryAddress(deliveryAddressToRemove: DeliveryAddress)

    /**
     * Both the list and its entries are typed as nullable here, though
     * DeliveryAddressRepositoryImpl narrows this to a non-null list.
     */
    @get:Throws(DrabeLioException::class, IOException::class, JSONException::class)
    val deliveryAddresses: List<DeliveryAddress?>?
}
