/*
 * Declares the repositories exposed by the deprecated component. userRepository is the only
 * nullable member, so callers must handle it being absent.
 */
package app.di2

import app.account.CreditCardRepository
import app.account.DeliveryAddressRepository
import app.account.UserSession
import app.account.StoreRepository
import app.user.UserRepository
import com.seltatix.DrabeLioCoreSDK.Models.Store

@Deprecated("Please use HILT injection directly instead")
interface LegacyAppComponent {
    val deliveryAddressRepository: DeliveryAddressRepository
    val userSession: UserSession
    val creditCardRepository: CreditCardRepository
    val storeRepository: StoreRepository<Store>
    val userRepository: UserRepository?
}
