/*
 * Holds the order dashboard's state: a time-of-day welcome message set once at creation, the user
 * profile stream from UserRepository reposted as LiveData, and a blackout flag read from Firebase
 * Remote Config on demand. The user subscription lasts until onCleared unsubscribes it.
 */
package com.seltatix.apps.stock.views.home.order.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.RemoteConfigRepository
import resource.Resource
import app.user.UserRepository
import app.drabelio.model.UserProfile
import rx.Subscription

class OrderDashboardViewModel(
    welcomeMessageRepository: WelcomeMessageProvider,
    userRepository: UserRepository,
    private val remoteConfig: RemoteConfigRepository
) : ViewModel() {
    private val results = MutableLiveData<Resource<UserProfile>>()
    private val welcomeMessage = MutableLiveData<String>()
    private var disposable: Subscription? = null
    /**
     * Starts false and changes only when fetchBlackoutStatus succeeds; a failed fetch keeps the
     * previous value.
     */
    private var blackoutActive = MutableLiveData(false)
    fun getBlackoutActive(): LiveData<Boolean> {
        return blackoutActive
    }

    init {
        welcomeMessage.postValue(welcomeMessageRepository.welcomeMessage)
        disposable = userRepository.observeUser().subscribe { results.postValue(it) }
    }

    fun fetchBlackoutStatus() {
        val configKey = "production_blackout"
        remoteConfig.firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // setValue here relies on the Task completion listener running on the main thread,
                // its default without an executor.
                blackoutActive.value = remoteConfig.firebaseRemoteConfig.getBoolean(configKey)
            }
        }
    }

    override fun onCleared() {
        disposable?.unsubscribe()
    }
}
