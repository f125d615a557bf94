/*
 * Backs a user profile screen: it exposes LiveData for the current user, loading state, one-shot
 * error messages, update and password results, phone verification steps, kid relations and a
 * favourite store. The user arrives through a subscription opened in init and closed in onCleared,
 * and is posted into optionalUser. Each public action launches a coroutine in viewModelScope, runs
 * its repository calls on Dispatchers.IO and reports back through postValue. Phone verification
 * takes two calls in order: verifyPhoneNumber saves the number if one is given, looks it up and
 * sends an SMS code, and validatePhoneCode then checks the code and updates a profile answer.
 */
package com.seltatix.apps.stock.views.profile.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.nomnomsdk.auth.DrabeLioUser
import com.seltatix.sdk.drabelio.api.DrabeLioExtensionsRepository
import profile.answers.ProfileFieldViewModel
import app.drabelio.model.Attributes
import app.drabelio.model.UserProfile
import resource.Resource
import app.user.UserRepository
import app.singletons.StoreNumberCriteria
import app.twilio.TwillioRepository
import app.account.StoreRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.model.CachePolicy
import app.userprops.ImmutableUserProperties
import app.userprops.MutableUserProperties
import app.userprops.StringKeyProperty
import app.userprops.StringLabelProperty
import app.userprops.StringNameProperty
import app.userprops.StringTagProperty
import app.userprops.valueOfKClass
import app.salesforce.relation.CreateRelationRequest
import app.salesforce.relation.RelationUser
import app.salesforce.relation.RelationUserRequest
import app.salesforce.relation.UserRelation
import rx.Subscription
import app.ui5.ErrorMessages
import resource.Resource as Event

/**
 * The injected repositories and APIs do all remote work. Results are kept only in the LiveData
 * fields below, and failures are turned into readable text by ErrorMessages.
 */
class AppProfileViewModel(
    private val userRepository: UserRepository,
    private val storeRepository: StoreRepository<Store>,
    private val drabeLioExtensionsRepository: DrabeLioExtensionsRepository,
    private val twillioRepository: TwillioRepository,
    private val changePasswordApi: ChangePasswordApi,
    private val gson: Gson
) : ViewModel() {

    /**
     * This is a non-nullable val, so init must assign it during construction. It stays open until
     * onCleared releases it.
     */
    private val subscription: Subscription
    /**
     * getContactNumberOrEmpty, verifyPhoneNumber and validatePhoneCode read this value directly.
     * They see null until the first posted emission has been delivered.
     */
    private val _optionalUser = MutableLiveData<Resource<UserProfile>>()
    val optionalUser: LiveData<Resource<UserProfile>> = _optionalUser
    /**
     * This is a single shared flag, not a counter. Each action sets it true on start and false in
     * its own finally block.
     */
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading
    /**
     * Event is an import alias for Resource, so these values are Resource<String> wrappers around
     * one message each.
     */
    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = _errorMessage
    /**
     * This class only ever posts true here, when a returned user carries a phone error. Nothing in
     * this class resets it.
     */
    private val _isPhoneNumberRejected = MutableLiveData(false)
    val isPhoneNumberRejected: LiveData<Boolean> = _isPhoneNumberRejected

    /**
     * This carries the outcome of profile updates, password changes, password reset requests and
     * phone code validation, not only password changes.
     */
    private val _passwordResult = MutableLiveData<Event<UiEvent>>()
    val passwordResult: LiveData<Event<UiEvent>> = _passwordResult

    /**
     * Posted values are PhoneVerified after a code is sent, VerifiedState after approval,
     * LoadingProfileState on rejection or failure, and ProceedState on rate limiting or a failed
     * resend.
     */
    private val _phoneVerificationResult = MutableLiveData<Event<DialogState>>()
    val phoneVerificationResult: LiveData<Event<DialogState>> = _phoneVerificationResult

    private val _relations = MutableLiveData<List<UserRelation>>()
    val relations: LiveData<List<UserRelation>> = _relations

    /**
     * fetchStore sets this on a match or on failure, and clearResults nulls it.
     */
    private val _store = MutableLiveData<Store?>()
    val store: LiveData<Store?> = _store

    private val _isFavoriteStoreMissing = MutableLiveData(false)
    val isFavoriteStoreMissing: LiveData<Boolean> = _isFavoriteStoreMissing

    val profileState = MutableUserProperties()
    init {
        Logger.instance.log("userRepository = $userRepository")
        // Emissions may come from any thread, so the callback uses postValue instead of setting
        // the value directly.
        val optional = userRepository.observeUser()
        subscription =
            optional.subscribe { result: Resource<UserProfile> ->
                Logger.instance.log("optional = $optionalUser")
                _optionalUser.postValue(result)
            }
    }

    /**
     * Gson parses the body into ChangePasswordErrorResponse, and the first message of the first
     * entry in its errors is returned. For example, {"errors":{"password":["too short"]}} yields
     * "too short". A missing map, an empty list or a blank text yields null. Malformed JSON
     * throws, which is why the caller wraps this in runCatching.
     */
    private fun parseErrorMessage(errorBody: String): String? {
        val errorResponse = gson.fromJson(errorBody, ChangePasswordErrorResponse::class.java)
        return errorResponse?.errors?.values?.firstOrNull()?.firstOrNull()
            ?.takeIf { it.isNotBlank() }
    }

    /**
     * A true return means the call was handled here, either by posting an error or by reaching the
     * API, so the caller skips the general profile update. A false return means no usable password
     * change, and the properties go to the general update instead.
     */
    private suspend fun changePassword(
        userPropertiesSet: Attributes, confirmPassword: String?,
        ignoreEventPost: Boolean
    ): Boolean {
        // With no StringTagProperty there is no new password, so this is not a password change.
        if (!userPropertiesSet.hasAttribute(StringTagProperty::class)) {
            return false
        }
        val context = DrabeLioApplication.appContext
        // takeIf turns blank values into null. A blank current or new password therefore falls
        // through to the false return below.
        val currentPassword = userPropertiesSet.valueOfKClass(StringKeyProperty::class)?.takeIf { it.isNotBlank() }
        val newPassword = userPropertiesSet.valueOfKClass(StringTagProperty::class)?.takeIf { it.isNotBlank() }
        // The confirmation check runs before the current password is checked, so a mismatch is
        // reported even when the current password is blank.
        if (confirmPassword != null && newPassword != null && newPassword != confirmPassword) {
            _errorMessage.postValue(Event(context.getString(R.string.invalid_confirm_password)))
            return true
        }
        if (currentPassword == null || newPassword == null) {
            return false
        }
        val response = changePasswordApi.changePassword(
            ChangePasswordRequest(
                currentPassword,
                newPassword
            )
        )

        // Non-2xx responses do not throw here; they are handled by status. Exceptions from the
        // call itself propagate to the catch in updateUserProperties.
        when {
            response.isSuccessful() -> {
                if (!ignoreEventPost) {
                    _passwordResult.postValue(ErrorProfileState.asEvent())
                }
            }
            // A 422 uses the server's own first error message. It falls back to the
            // incorrect-password string when the body is missing, unparseable or gives a blank
            // message.
            response.code() == 422 -> {
                val serverMessage = response.errorBody()?.string()?.let { body ->
                    runCatching { parseErrorMessage(body) }.getOrNull()
                }
                val message = serverMessage ?: context.getString(R.string.update_password_incorrect_password)
                _errorMessage.postValue(Event(message))
            }
            else -> {
                // Other failure codes show the HTTP status message, or the generic string if that
                // is null.
                val message = response.message() ?: context.getString(R.string.changePasswordGenericErrorMessage)
                _errorMessage.postValue(Event(message))
            }
        }

        // This is reached after any API response, success or failure, so the profile update is
        // skipped for every attempted password change.
        return true
    }

    /**
     * Returns the launched Job immediately. The body tries the password path first, then sends all
     * properties to userRepository and posts the outcome unless ignoreEventPost is set.
     */
    fun updateUserProperties(userPropertiesSet: Attributes, ignoreEventPost: Boolean = false, confirmPassword: String? = null) =
        viewModelScope.launch {
            try {
                _isLoading.postValue(true)
                withContext(Dispatchers.IO) {
                    // return@withContext leaves only the IO block. The finally below still clears
                    // isLoading.
                    if(changePassword(userPropertiesSet, confirmPassword, ignoreEventPost)) {
                        return@withContext
                    }
                    // If the repository returns another type, the cast throws. The catch below
                    // then turns it into an error message.
                    val user = userRepository.updateUserProperties(userPropertiesSet) as DrabeLioUser
                    // hasPhoneError is true when the returned user's error map has a "phone"
                    // entry.
                    if(user.hasPhoneError()) {
                        _isPhoneNumberRejected.postValue(true)
                    }
                    // The tag attribute can still be present here when changePassword returned
                    // false. Example: new password "abc" with a blank current password makes
                    // changePassword return false, the update is sent, and ErrorProfileState is
                    // chosen.
                    val event = if(userPropertiesSet.hasAttribute(StringTagProperty::class)) {
                        ErrorProfileState
                    } else {
                        DefaultProfileState
                    }
                    if(ignoreEventPost.not()) {
                        _passwordResult.postValue(event.asEvent())
                    }
                }
            } catch (ex: Throwable) {
                Logger.instance.error(ex, "updateUser(...):Throwable")
                _errorMessage.postValue(
                    Event(
                        ErrorMessages.getErrorMessage(
                            DrabeLioApplication.appContext,
                            ex
                        )
                    )
                )
            } finally {
                _isLoading.postValue(false)
            }
        }

    /**
     * Checks the SMS code for phoneNumber. On approval it sets answer1 to "true" on the user's
     * profile field answers and posts success and verified events.
     */
    fun validatePhoneCode(code: String, phoneNumber: String) {
        viewModelScope.launch {
            try {
                _isLoading.postValue(true)
                withContext(Dispatchers.IO) {
                    val result = twillioRepository.checkVerification(code, phoneNumber)
                    // Only the exact status "approved" counts. A null result or any other status
                    // is treated as rejection.
                    if (result?.status() == "approved") {
                        // If no user has been loaded yet, optional is null. The profile update is
                        // then skipped, but the success events below are still posted.
                        val optional = optionalUser.value?.data() as DrabeLioUser?
                        val fieldViewModel = optional?.profileFieldAnswers
                        fieldViewModel?.let {
                            // This starts a separate coroutine and returns at once, passing true
                            // for ignoreEventPost so it posts no passwordResult. The events below
                            // do not wait for it, and its failures reach errorMessage on their
                            // own.
                            updateUserProperties(
                                ImmutableUserProperties(
                                    ProfileFieldViewModel(
                                        it.copy(
                                            answer1 = "true"
                                        )
                                    )
                                )
                            , true)
                        }
                        _passwordResult.postValue(SuccessProfileState.asEvent())
                        _phoneVerificationResult.postValue(Event(VerifiedState(phoneNumber)))
                    } else {
                        _phoneVerificationResult.postValue(Event(LoadingProfileState))
                    }
                }
            } catch (ex: Throwable) {
                _phoneVerificationResult.postValue(Event(LoadingProfileState))
                _errorMessage.postValue(
                    Event(
                        ErrorMessages.getErrorMessage(
                            DrabeLioApplication.appContext,
                            ex
                        )
                    )
                )
                Logger.instance.error(ex, "validatePhoneNumber($phoneNumber):Throwable")
            } finally {
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * These use setValue, so LiveData requires this to be called on the main thread.
     */
    fun clearResults() {
        _store.value = null
        _isFavoriteStoreMissing.value = null
    }

    /**
     * This is a suspend function that runs in the caller's coroutine. The two relation calls run
     * one after the other, so if the first throws, the second is skipped.
     */
    suspend fun addKidsBirthday(email: String, name: String, birthday: String) {
        try {
            _isLoading.postValue(true)
            withContext(Dispatchers.IO) {
                drabeLioExtensionsRepository.createRelation(email, RelationUserRequest(RelationUser(name, "", birthday)))
            }

            withContext(Dispatchers.IO) {
                drabeLioExtensionsRepository.createGalberiaRelation(
                    galberiaId = email,
                    payload = CreateRelationRequest(
                        name = name,
                        birthday = birthday,
                    ),
                )
            }

            // The empty property set has no StringTagProperty, so changePassword returns false. An
            // empty update is then sent and DefaultProfileState is posted, which refreshes the
            // returned user. This call returns before that work finishes.
            updateUserProperties(ImmutableUserProperties())
        } catch (ex: Throwable) {
            Logger.instance.error(ex, "addKidsBirthday(...):Throwable")
            _errorMessage.postValue(Event(ErrorMessages.getErrorMessage(DrabeLioApplication.appContext, ex)))
        } finally {
            _isLoading.postValue(false)
        }
    }

    /**
     * Does not touch isLoading. Only the first store returned for the number is used.
     */
    fun fetchStore(storeNumber: String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val stores = storeRepository.getStores(StoreNumberCriteria(storeNumber), CachePolicy.ORIGINAL)
                    // When no store matches, _store is left unchanged and isFavoriteStoreMissing is
                    // still reset to false.
                    stores.firstOrNull()?.let {
                        _store.postValue(it)
                    }
                }
                // This runs on the launching context after the IO block has finished without an
                // exception.
                _isFavoriteStoreMissing.postValue(false)
            } catch (ex: Throwable) {
                _store.postValue(null)
                // A 404 sets isFavoriteStoreMissing to true and posts an empty message. Any other
                // failure sets isFavoriteStoreMissing to false and posts a readable error.
                val errorMessage = if (ex is DrabeLioException && ex.errorCode == 404) {
                    _isFavoriteStoreMissing.postValue(true)
                    ""
                } else {
                    _isFavoriteStoreMissing.postValue(false)
                    ErrorMessages.getErrorMessage(DrabeLioApplication.appContext, ex)
                }
                _errorMessage.postValue(Event(errorMessage))
            }
        }
    }

    /**
     * Replaces the whole relations list with the repository result for galberiaId.
     */
    fun fetchRelations(galberiaId: String) {
        viewModelScope.launch {
            try {
                _isLoading.postValue(true)
                withContext(Dispatchers.IO) {
                    val relations = drabeLioExtensionsRepository.getRelations(galberiaId)
                    _relations.postValue(relations)
                }
            } catch (ex: Exception) {
                Logger.instance.error(ex, "getRelations(...):Throwable")
                _errorMessage.postValue(
                    Event(
                        ErrorMessages.getErrorMessage(
                            DrabeLioApplication.appContext,
                            ex
                        )
                    )
                )
            } finally {
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * Returns an empty string when no user is loaded or the user has no contact number.
     */
    fun getContactNumberOrEmpty(): String {
        return optionalUser.value?.data()?.contactNumber ?: ""
    }

    fun DrabeLioUser.hasPhoneError(): Boolean {
        // A null error map counts as no phone error.
        return error?.get("phone") != null
    }

    /**
     * Posts no loading or error state. Refreshed data reaches the screen through the observeUser
     * subscription opened in init.
     */
    fun refreshUser() {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val isLoggedIn = userRepository.isSignedIn()
                    if(isLoggedIn) {
                        userRepository.refreshUser()
                    }
                }
            } catch (ex: Exception) {
                Logger.instance.error(ex, "refreshUser():Throwable")
            }
        }
    }

    fun resendOptIn() {
        viewModelScope.launch {
            try {
                _isLoading.postValue(true)
                withContext(Dispatchers.IO) {
                    drabeLioExtensionsRepository.resendOptIn()
                }
            } catch (ex: Exception) {
                Logger.instance.error(ex, "resendOptIn(...):Throwable")
                _errorMessage.postValue(Event(ErrorMessages.getErrorMessage(DrabeLioApplication.appContext, ex)))
            } finally {
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * Unlike verifyPhoneNumber, this sends the code straight to the phone number, not to a lookup
     * session id. A failure posts ProceedState rather than an error message.
     */
    fun resendVerificationCode(phoneNumber: String) {
        viewModelScope.launch {
            try {
                _isLoading.postValue(true)
                withContext(Dispatchers.IO) {
                    twillioRepository.sendCode(phoneNumber, "sms")
                }
            } catch (ex: Throwable) {
                Logger.instance.error(ex, "resendVerificationCode(...):Throwable")
                _phoneVerificationResult.postValue(Event(ProceedState))
            } finally {
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * The email is wrapped in a StringLabelProperty. Success posts DefaultProfileState on
     * passwordResult.
     */
    fun resetPassword(email: String) {
        viewModelScope.launch {
            try {
                _isLoading.postValue(true)
                withContext(Dispatchers.IO) {
                    userRepository.resetPassword(
                        ImmutableUserProperties(
                            StringLabelProperty(
                                email
                            )
                        )
                    )
                }
                _passwordResult.postValue(DefaultProfileState.asEvent())
            } catch (ex: Throwable) {
                Logger.instance.error(ex, "updateUser(...):Throwable")
                _errorMessage.postValue(
                    Event(
                        ErrorMessages.getErrorMessage(
                            DrabeLioApplication.appContext,
                            ex
                        )
                    )
                )
            } finally {
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * An empty argument means the stored contact number is verified without being saved again. A
     * non-empty argument is first saved on the user and then verified.
     */
    fun verifyPhoneNumber(optionalPhoneNumber: String = "") {
        val phoneNumber = if (optionalPhoneNumber.isEmpty()) {
            optionalUser.value?.data()?.contactNumber
        } else {
            optionalPhoneNumber
        }

        // With no number available, nothing is launched and no state changes.
        if (phoneNumber != null) {
            viewModelScope.launch {
                try {
                    _isLoading.postValue(true)
                    withContext(Dispatchers.IO) {
                        // A new number is saved on the user before the verification is started
                        if (optionalPhoneNumber.isNotEmpty()) {
                            try {
                                val user =
                                    userRepository.updateUserProperties(ImmutableUserProperties(StringNameProperty(optionalPhoneNumber))) as DrabeLioUser
                                // A phone error on the saved user is reported as
                                // LoadingProfileState, and no code is sent.
                                if (user.hasPhoneError()) {
                                    _phoneVerificationResult.postValue(Event(LoadingProfileState))
                                    _isLoading.postValue(false)
                                    return@withContext
                                }
                            } catch (ex: Throwable) {
                                Logger.instance.error(ex, "updateUser(...):Throwable")
                                _errorMessage.postValue(
                                    Event(
                                        ErrorMessages.getErrorMessage(
                                            DrabeLioApplication.appContext,
                                            ex
                                        )
                                    )
                                )
                                _isLoading.postValue(false)
                                // The update error is handled here and not rethrown, so the outer
                                // catch does not post a phoneVerificationResult event.
                                return@withContext
                            }
                        }

                        // A null lookup throws an Exception with no message, which ends in the
                        // LoadingProfileState branch below.
                        val session =
                            twillioRepository.lookupPhoneNumber(phoneNumber) ?: throw Exception()
                        // The code is sent to the session id returned by the lookup, not to the
                        // raw number.
                        twillioRepository.sendCode(session.sessionId(), "sms")
                        _phoneVerificationResult.postValue(Event(PhoneVerified(phoneNumber)))
                    }
                } catch (ex: Throwable) {
                    Logger.instance.error(ex, "verifyPhoneNumber(...):Throwable")
                    // Rate limiting is detected only by this exact message text. For example, a
                    // failure whose message is "HTTP 429 Too Many Requests" posts ProceedState,
                    // while any other message posts LoadingProfileState.
                    if (ex.message == "HTTP 429 Too Many Requests") {
                        _phoneVerificationResult.postValue(Event(ProceedState))
                    } else {
                        _phoneVerificationResult.postValue(Event(LoadingProfileState))
                    }
                } finally {
                    _isLoading.postValue(false)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Closing the subscription stops the user observable from posting into this ViewModel
        // after it has been cleared.
        subscription.unsubscribe()
    }

    companion object

}
