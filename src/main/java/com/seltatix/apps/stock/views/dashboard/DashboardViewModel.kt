/*
 * Holds the user's profile and an update-required flag, both exposed as read-only LiveData. The
 * profile starts from the repository's current value and is replaced on each emission of the
 * repository's observable. On each emission, userChanged records whether the user id differs from
 * the previous one. checkForUpdate compares the fixed local version with the latest version read
 * from remote config. The Rx subscription is kept in a bag that is cleared in onCleared.
 */
package com.seltatix.apps.stock.views.dashboard

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.RemoteConfigRepository
import app.drabelio.model.UserProfile
import app.order3.AppVersion
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription as SubscriptionBag
import rx.android.schedulers.AndroidSchedulers
import app.user.UserRepository

@SuppressLint("NullSafeMutableLiveData")
class DashboardViewModel(
    private val userRepositoryRx: UserRepository,
    val remoteConfig: RemoteConfigRepository,
    private val application: Application
) : ViewModel() {

    private val disposables = SubscriptionBag()

    private val user =
        MutableLiveData<UserProfile>(userRepositoryRx.getUserProperties())
    private val userChanged = MutableLiveData<Boolean>(false)
    private val updateRequired = MutableLiveData(false)

    init {
        // A profile update emits on the thread that made it; the LiveData are set on the main thread.
        val query = userRepositoryRx.observeUser().observeOn(AndroidSchedulers.mainThread())
        disposables.add(query.subscribe {
            val oldUserId = user.value?.userId
            // The ids are compared before user is overwritten. An emission with the same id as
            // before gives false, while a null id after a non-null one gives true.
            userChanged.value = oldUserId != it.data?.userId
            user.value = it.data
        })
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun checkForUpdate() {
        viewModelScope.launch {
            val currentVersionCode = AppVersion("3.4.4")

            // The listener runs only once the fetch ends. A failed fetch leaves updateRequired at
            // its last value, which is false at the start.
            remoteConfig.firebaseRemoteConfig.fetch().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    try {
                        val latestVersionString = remoteConfig.firebaseRemoteConfig.getString(remoteConfig.getLatestVersionConfigKey())

                        // True only when the local version compares below the remote one.
                        updateRequired.value = currentVersionCode.compareTo(AppVersion(latestVersionString)) < 0
                    } catch (exception: Exception) {
                        // A remote version that does not parse (empty, letters) never asks for
                        // an update.
                        updateRequired.value = false
                    }
                }
            }
        }
    }

    val userLiveData: LiveData<UserProfile>
        get() = user

    val updateRequiredLiveData: LiveData<Boolean>
        get() = updateRequired

    val userChangedLiveData: LiveData<Boolean>
        get() = userChanged

}
