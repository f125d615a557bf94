/*
 * Feeds a user's profile, loyalty state and the outcome of loyalty actions to the UI as LiveData.
 * The two Rx subscriptions made in init live as long as the view model and are cleared in
 * onCleared. Check-in, banked redemption and message deletion all go through launchAction, which
 * posts exactly one LoyaltyResult per call. The two refresh methods fire and forget: their data
 * returns only through the observed state stream, and their failures are swallowed.
 */
package com.seltatix.drabelio.feature.loyalty.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import resource.Resource
import app.user.UserRepository
import resource.Resource as Event
import app.loyalty.FetchConfig
import app.loyalty.LoyaltyManager
import app.loyalty.AppLoyaltyState
import app.drabelio.model.UserProfile
import com.seltatix.drabelio.feature.loyalty.viewmodel.LoyaltyResult.BankedRedemptionComplete
import com.seltatix.drabelio.feature.loyalty.viewmodel.LoyaltyResult.CheckinComplete
import com.seltatix.drabelio.feature.loyalty.viewmodel.LoyaltyResult.MessageDeletionComplete
import com.seltatix.drabelio.sdk.galberia.errors.GalberiaHttpException
import java.io.IOException
import rx.subscriptions.CompositeSubscription
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import galberia.GalberiaMessage

class AppLoyaltyViewModel(
    private val appLoyaltyRepository: LoyaltyManager,
    userRepository: UserRepository
) : ViewModel() {
    /**
     * Holds both subscriptions from init so onCleared can end them together.
     */
    private val disposables = CompositeSubscription()
    private val _userRewards = MutableLiveData<Resource<UserProfile>>()
    val userRewards: LiveData<Resource<UserProfile>> = _userRewards
    private val _loyaltyData = MutableLiveData<Resource<AppLoyaltyState>>()
    val loyaltyData: LiveData<Resource<AppLoyaltyState>> = _loyaltyData
    /**
     * Only launchAction changes this flag, so refreshes never show loading; it is a single flag,
     * so with two actions in flight the first to finish posts false.
     */
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading
    /**
     * Event is an import alias of Resource, so each action result arrives wrapped through
     * toResource.
     */
    private val _actionResult = MutableLiveData<Event<LoyaltyResult>>()
    val actionResult: LiveData<Event<LoyaltyResult>> = _actionResult

    init {
        disposables.add(userRepository.observeUser().subscribe(_userRewards::postValue))
        // The state is emitted from the loyalty manager's background threads, so it is posted, as
        // the user above is.
        disposables.add(appLoyaltyRepository.observeState().subscribe(_loyaltyData::postValue))
    }

    /**
     * Failures from markOffersRead are not caught here and reach the caller, which must handle them.
     */
    @Throws(GalberiaHttpException::class, IOException::class)
    suspend fun updateRewardsAndNotifications(
        rewardsIdList: String?,
        userNotificationsIdList: String? = null
    ) {
        appLoyaltyRepository.markOffersRead(rewardsIdList, userNotificationsIdList)
    }

    // Runs a loyalty action, publishing the loading state and the action's result or error.
    private fun launchAction(action: suspend () -> LoyaltyResult) {
        // Runs on the IO dispatcher, which is why every update below uses postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            _loading.postValue(true)
            try {
                val result = action()
                _actionResult.postValue(result.toResource())
            } catch (t: Throwable) {
                _actionResult.postValue(LoyaltyResult.LoyaltyError(t).toResource())
            } finally {
                // Runs after success or failure, so loading never stays true once the action ends.
                _loading.postValue(false)
            }
        }
    }

    fun refreshLoyaltyData(markUserMessagesRead: Boolean) {
        // Uses the scope's default dispatcher, not IO, and never touches the loading flag.
        viewModelScope.launch {
            try {
                val messages = appLoyaltyRepository.refreshLoyalty(FetchConfig(messages = true)).messages
                if (markUserMessagesRead) {
                    val unreadUserMessages = messages.filter {
                        // A message counts as unread only when it is user-specific and its readAt
                        // is null, empty or whitespace.
                        it.messageType == GalberiaMessage.MessageType.UserSpecific && it.readAt.isNullOrBlank()
                    }
                    // Skips the save call entirely when nothing is unread.
                    if (unreadUserMessages.isNotEmpty()) {
                        appLoyaltyRepository.saveMessages(unreadUserMessages.toTypedArray())
                    }
                }
            } catch (e: Exception) {
                // Updated data reaches observers through observeState; a failed refresh is dropped.
            }
        }
    }

    fun checkInWithCode(code: String) = launchAction {
        CheckinComplete(appLoyaltyRepository.checkInByBarcode(code))
    }

    fun fetchLoyaltyStatus(includeChallenges: Boolean = false) {
        viewModelScope.launch {
            // The failure is discarded; fresh balance, offers and, optionally, challenges arrive
            // through observeState.
            runCatching {
                appLoyaltyRepository.refreshLoyalty(
                    FetchConfig(
                        ballanceAndOffers = true,
                        challenges = includeChallenges
                    )
                )
            }
        }
    }

    fun redeemBankedPoints(amount: Double) = launchAction {
        BankedRedemptionComplete(appLoyaltyRepository.requestRedemption(amount))
    }

    /**
     * The message is passed to saveMessage, and MessageDeletionComplete is posted only if that
     * call returns without throwing.
     */
    fun deleteMessage(message: GalberiaMessage) = launchAction {
        appLoyaltyRepository.saveMessage(message)
        return@launchAction MessageDeletionComplete(message)
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribes both repository streams so they stop posting into this view model.
        disposables.clear()
    }
}
