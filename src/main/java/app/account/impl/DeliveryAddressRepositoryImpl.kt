/*
 * Backs the delivery address repository with the SDK's UserDataService, authenticating each call
 * with the "olo" token from AuthManager. Removal deletes by the address id; listing fetches the
 * addresses and rebuilds each one through DeliveryAddressBuilder. While rebuilding, every text
 * field passes through nullToEmpty.
 */
package app.account.impl

import app.account.DeliveryAddressRepository
import app.model.DefaultDeliveryAddress.DeliveryAddressBuilder
import app.drabelio.model.DeliveryAddress
import app.store.AuthManager
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import com.seltatix.olosdk.Services.UserDataService
import org.json.JSONException
import java.io.IOException

class DeliveryAddressRepositoryImpl : DeliveryAddressRepository {
    @Throws(DrabeLioException::class, IOException::class, JSONException::class)
    override fun removeDeliveryAddress(deliveryAddressToRemove: DeliveryAddress) {
        UserDataService.deleteDeliveryAddress(
            AuthManager.getInstance().getToken("olo"),
            deliveryAddressToRemove.id
        )
    }

    @get:Throws(DrabeLioException::class, IOException::class, JSONException::class)
    override val deliveryAddresses: List<DeliveryAddress>
        get() = UserDataService.getDeliveryAddresses(AuthManager.getInstance().getToken("olo"))
            .map { it as DeliveryAddress }
            .map { da ->
                DeliveryAddressBuilder()
                    .setId(da.id)
                    .setBuilding(nullToEmpty(da.building))
                    .setStreetAddress(nullToEmpty(da.streetAddress))
                    .setCity(nullToEmpty(da.city))
                    .setZipCode(nullToEmpty(da.zipCode))
                    .setPhoneNumber(nullToEmpty(da.phoneNumber))
                    .setSpecialInstructions(nullToEmpty(da.specialInstructions))
                    .build()
            }

    companion object {
        /**
         * Turns only the literal text "null" into an empty string and returns anything else
         * unchanged: "null" gives "" while "Main St" stays "Main St".
         */
        fun nullToEmpty(string: String): String {
            return if ("null".equals(string)) "" else string
        }
    }
}
