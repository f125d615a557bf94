/*
 * Deduplicates delivery addresses using a text key built from their fields. It deletes the dropped
 * entries through the repository and returns the kept list in its original order.
 */
package app.delivery3

import app.account.DeliveryAddressRepository
import app.drabelio.model.DeliveryAddress
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import java.io.IOException
import org.json.JSONException

class DuplicateAddressRemover(
    private val deliveryRepository: DeliveryAddressRepository
) {
    /**
     * Empty fields are skipped before joining. For example, an empty building with street "1
     * Main", city "A", zip "9" and no instructions gives "1 Main A 9".
     */
    private fun toKey(deliveryAddress: DeliveryAddress): String = listOf(
        deliveryAddress.building,
        deliveryAddress.streetAddress,
        deliveryAddress.city,
        deliveryAddress.zipCode,
        deliveryAddress.specialInstructions,
    )
      .filter { it.isNotEmpty() }
      .joinToString(" ")

    // Keeps the first address per key and deletes the other ones from the repository.
    @Throws(DrabeLioException::class, IOException::class, JSONException::class)
    fun removeDuplicates(
        allAddresses: List<DeliveryAddress>
    ): List<DeliveryAddress> {
        val hashSet = HashSet<String>()
        // HashSet.add returns false for a key it has already seen, so the first address for each
        // key is kept.
        val noDuplicates = allAddresses.filter { hashSet.add(toKey(it)) }
        // subtract returns a set of the entries that do not equal any kept address, so each of
        // them is removed once.
        val subtract = allAddresses.subtract(noDuplicates.toSet())
        for (duplicate in subtract) {
            // Repository exceptions propagate and stop the loop, with earlier removals already
            // done.
            deliveryRepository.removeDeliveryAddress(duplicate)
        }
        return noDuplicates
    }
}
