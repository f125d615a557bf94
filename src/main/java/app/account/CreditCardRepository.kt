/*
 * Declares how saved credit cards are listed and removed; removal may throw the SDK's own
 * exception, an I/O error or a JSON parsing error.
 */
package app.account

import app.drabelio.model.StoredPaymentMethod
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import org.json.JSONException
import java.io.IOException

interface CreditCardRepository {
    @Throws(DrabeLioException::class, IOException::class, JSONException::class)
    fun removeCreditCard(creditCardToRemove: StoredPaymentMethod)

    val creditCards: List<StoredPaymentMethod>
}
