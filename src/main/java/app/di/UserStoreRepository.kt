/*
 * Forwards user, store and favorite-store calls to injected repositories and adds two behaviours.
 * Sign-in, sign-up and property updates first attach a push token property when none is present.
 * An update that carries a favorite store number resolves that number to a store and reports it as
 * a favorite. Favoriting through onFavoriteChanged notifies the favorite repository and then
 * writes the store number back to the profile. Token fetches and store lookups run synchronously
 * on the caller's thread.
 */
package app.di

import analytics.AnalyticsTracker
import logging.Logger
import app.model.CachePolicy
import app.singletons.StoreNumberCriteria
import app.drabelio.model.Attributes
import app.drabelio.model.CacheMode
import app.drabelio.model.LocationCriteria
import app.drabelio.model.UserProfile
import app.drabelio.properties.PushTokenProperty
import com.seltatix.nomnomsdk.auth.FavoriteStoreUserProperty as StoreNumberProperty
import resource.Resource
import app.account.StoreRepository
import app.user.UserRepository
import app.account.FavoriteStoreCallback
import app.account.UserSession
import app.singletons.StoreIdCriteria
import app.userprops.ImmutableUserProperties
import app.userprops.MutableUserProperties
import app.userprops.valueOfKClass
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.common.ChainedException
import com.seltatix.stock.core.push.PushNotificationRepository
import kotlinx.coroutines.runBlocking
import rx.Observable

class UserStoreRepository(
    private val userRepository: UserRepository,
    private val storeRepository: StoreRepository<Store>,
    private val favoriteStoreRepository: FavoriteStoreCallback<Store>,
    private val pushNotificationRepository: PushNotificationRepository,
) : UserSession, StoreRepository<Store>, FavoriteStoreCallback<Store>, UserRepository {

    // Build push token properties only if missing; do not overwrite an existing token
    private fun buildPushProperties(userProperties: Attributes): Attributes {
        // When the property is absent the token is fetched; a null token or any thrown failure
        // adds nothing, so callers go on with the original attributes.
        val propsToAdd = if (!userProperties.hasAttribute(PushTokenProperty::class)) {
            runCatching {
                // runBlocking turns the suspending token call into a plain call here, nested
                // inside the runBlocking of withPushTokenBlocking.
                val token = runBlocking { pushNotificationRepository.getToken() }
                listOfNotNull(token?.let { PushTokenProperty(it) })
            }.getOrDefault(emptyList())
        } else emptyList()

        // Added properties go after the existing ones; for example, two attributes plus a fetched
        // token give three.
        return ImmutableUserProperties(userProperties.attributes + propsToAdd)
    }

    // Looks the store up in the cache first, then in the original source
    private fun findStoreByNumber(number: String): Store? {
        // Only the first match counts; an empty cached list triggers the original-source query,
        // and null means neither source matched.
        val storeByCriteria = getStores(
            StoreNumberCriteria(number),
            CachePolicy.CACHE
        ).firstOrNull() ?: getStores(
            StoreNumberCriteria(number),
            CachePolicy.ORIGINAL,
        ).firstOrNull()
        return storeByCriteria
    }

    private fun syncFavoriteStore(userProperties: Attributes) {
        runCatching {
            // No store number means nothing to sync; any lookup failure is logged rather than
            // failing the profile update that already succeeded.
            val storeNumber = userProperties.valueOfKClass(StoreNumberProperty::class)
            if (storeNumber != null) {
                // This calls the injected repository directly, not this class's onFavoriteChanged,
                // so no second profile update is written.
                findStoreByNumber(storeNumber)?.let { store ->
                    favoriteStoreRepository.onFavoriteChanged(store, true)
                }
            }
        }.onFailure { Logger.instance.logException(ChainedException(it)) }
    }

    // Blocks the calling thread until the push token properties have been added
    private fun withPushTokenBlocking(userProperties: Attributes): Attributes {
        return runBlocking { buildPushProperties(userProperties) }
    }

    override fun observeUser(): Observable<Resource<UserProfile>> {
        return userRepository.observeUser()
    }

    override fun signIn(userProperties: Attributes): UserProfile {
        return userRepository.signIn(withPushTokenBlocking(userProperties))
    }

    override fun getStores(criteria: LocationCriteria, dataOrigin: CacheMode): List<Store> {
        // dataOrigin passes through unchanged, which findStoreByNumber relies on for its
        // cache-then-original fallback.
        return storeRepository.getStores(criteria, dataOrigin)
    }

    override fun signUp(userProperties: Attributes): UserProfile {
        Logger.instance.debug("signUp($userProperties)")
        return userRepository.signUp(withPushTokenBlocking(userProperties))
    }

    override fun resetPassword(userProperties: Attributes) {
        userRepository.resetPassword(userProperties)
    }

    override fun observeStores(storeCriteria: LocationCriteria): Observable<List<Store>> {
        return storeRepository.observeStores(storeCriteria)
    }

    override fun isSignedIn(): Boolean {
        return userRepository.isSignedIn()
    }

    override fun updateUserProperties(userPropertiesToUpdate: Attributes): UserProfile {
        Logger.instance.debug("update($userPropertiesToUpdate)")
        val update = userRepository.updateUserProperties(withPushTokenBlocking(userPropertiesToUpdate))
        // Sync runs only after the remote update returns, and it reads the store number from the
        // caller's attributes, not the token-augmented ones.
        syncFavoriteStore(userPropertiesToUpdate)
        return update
    }

    override fun getUserProperties(): UserProfile? {
        return userRepository.getUserProperties()
    }

    override fun refreshUser(): UserProfile {
        return userRepository.refreshUser()
    }

    override fun getUserPropertyDefaults(): UserProfile {
        return userRepository.getUserPropertyDefaults()
    }

    override fun storeTokens(tokens: Map<String, String>) {
        userRepository.storeTokens(tokens)
    }

    override fun getStore(criteria: StoreIdCriteria, dataOrigin: CacheMode): Store? {
        return storeRepository.getStore(criteria, dataOrigin)
    }

    override fun onFavoriteChanged(store: Store, isFavorite: Boolean) {
        Logger.instance.debug("updateFavoriteStore([${store.id}, ${store.name}], $isFavorite)")
        favoriteStoreRepository.onFavoriteChanged(store, isFavorite)
        val storeNumber = store.storeNumber
        if (isFavorite) {
            // Only favoriting writes the store number, and the returned profile is discarded;
            // unfavoriting leaves the stored number in place.
            userRepository.updateUserProperties(withPushTokenBlocking(MutableUserProperties(StoreNumberProperty(storeNumber))))
        }
    }

    override fun signOut() {
        // A failure to clear the analytics user id is only logged; userRepository.signOut still
        // runs.
        runCatching {
            AnalyticsTracker.clearUserId()
        }.onFailure { Logger.instance.logException(ChainedException(it)) }
        // Any exception from signOut is dropped without being logged.
        runCatching { userRepository.signOut() }
    }
}
