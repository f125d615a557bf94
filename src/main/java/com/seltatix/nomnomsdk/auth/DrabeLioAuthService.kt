/*
 * Keeps a signed-in user session in step with a remote profile API. Each public operation reads
 * request values out of an Attributes bag, makes blocking network calls and, on success, writes
 * the returned token to tokenStorage and the returned profile to userStorage. Sign-in, sign-up,
 * password change and token exchange all finish in saveSession, which checks the token and user,
 * runs the authorization callback, then stores both. Signed-in state comes only from the stored
 * user passing isValidUser, not from the token. Failures pass first through
 * drabeLioErrorHandler.mapError inside runBlockingCall and then, in most operations, through
 * toAuthException, which turns HTTP error bodies into AuthException.
 */
package com.seltatix.nomnomsdk.auth

import com.google.gson.Gson
import app.user.UserRepository
import app.payment.errors.CardAuthorizationException
import app.payment.errors.CardDeclinedException
import app.payment.errors.CardExpiredException
import app.payment.errors.CardInvalidException
import app.payment.errors.PaymentFailureException
import app.payment.errors.PaymentProcessingException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import resource.Resource
import rx.Observable
import app.drabelio.model.Attributes
import app.drabelio.model.UserProfile
import app.drabelio.properties.PushTokenProperty
import app.network.NetworkErrorMapper
import app.network.ProfileApi
import profile.answers.ProfileFieldViewModel
import app.drabelio.request.AuthToken
import app.drabelio.request.DrabeLioChangePasswordRequest
import app.drabelio.request.DrabeLioCreateUserRequest
import app.drabelio.request.DrabeLioErrorRoot
import app.drabelio.request.DrabeLioGetOrCreateProfileRequest
import app.drabelio.request.DrabeLioSignInRequest
import app.drabelio.request.DrabeLioUpdateUserRequest
import app.drabelio.request.ProfileFieldAnswers
import app.drabelio.request.ResetPasswordRequest
import app.drabelio.request.Token
import app.drabelio.request.TokenExchangeRequest
import retrofit2.HttpException
import app.userprops.BooleanEnabledProperty
import app.userprops.BooleanMarkProperty
import app.userprops.BooleanOptionProperty
import app.userprops.BooleanStateProperty
import app.userprops.BooleanSwitchProperty
import app.userprops.BooleanToggleProperty
import app.userprops.DateTimeProperty
import app.userprops.EmptyStringProperty
import app.userprops.StringCodeProperty
import app.userprops.StringKeyProperty
import app.userprops.StringLabelProperty
import app.userprops.StringNameProperty
import app.userprops.StringTagProperty
import app.userprops.StringValueProperty
import app.userprops.valueOfKClass

/**
 * Main auth service, responsible for managing authorization state.
 *
 *
 * This class uses lower level services:
 *
 *
 * - [TokenStorage] for storing and resolving authorization token.
 * - [UserTokenStorage] for DrabeLio user.
 * - [ProfileApi] to manage authorization.
 * - isValidUser to detect DrabeLio user validity.
 * - [AuthCallback] invoked upon authorization.
 *
 */
class DrabeLioAuthService(
    private val drabeLioAuthenticationApi: ProfileApi,
    private val tokenStorage: TokenStorage,
    private val userStorage: UserTokenStorage,
    private val isValidUser: (DrabeLioUser) -> Boolean = EmailPresenceCheck,
    private val mandatoryActionUponAuthorization: AuthCallback = AuthCallback.NoOpAuthCallback,
    private val gson: Gson = Gson(),
    private val drabeLioErrorHandler: NetworkErrorMapper
) : UserRepository {
    /**
     * A user counts as valid only with a non-empty email address. This default decides isSignedIn,
     * observeUser and getUserProperties.
     */
    private object EmailPresenceCheck : (DrabeLioUser) -> Boolean {
        override fun invoke(p1: DrabeLioUser): Boolean {
            return p1.emailAddress.isNotEmpty()
        }
    }

    /**
     * Blocks the calling thread until the block finishes. Every Throwable thrown inside the block,
     * including the ones thrown for missing attributes, goes through drabeLioErrorHandler.mapError
     * before it is rethrown.
     */
    private fun <T> runBlockingCall(block: suspend CoroutineScope.() -> T): T =
        try {
            runBlocking { block() }
        } catch (e: Throwable) {
            // The mapped exception replaces the original, so the catch blocks around these calls
            // see mapError's result, not the raw failure.
            throw drabeLioErrorHandler.mapError(e)
        }

    /**
     * Reached from updateUserProperties when a StringTagProperty is present. The StringKeyProperty
     * value is sent as the current password and the StringTagProperty value as the new one, which
     * is passed twice to the request. A missing current password throws PaymentProcessingException
     * and a missing new one throws CardInvalidException; both are mapped inside runBlockingCall
     * before toAuthException sees them.
     */
    private fun changePassword(userProperties: Attributes): UserProfile =
        try {
            val response = runBlockingCall {
                // The email is read from the stored user before any call, because the sign-in
                // after the change needs it.
                val email = userStorage.get().emailAddress
                val password =
                    userProperties.valueOfKClass(StringKeyProperty::class)
                        ?: throw PaymentProcessingException()
                val newPassword =
                    userProperties.valueOfKClass(StringTagProperty::class)
                        ?: throw CardInvalidException()
                drabeLioAuthenticationApi.changePassword(
                    DrabeLioChangePasswordRequest(password, newPassword, newPassword)
                )
                // After the change the session is renewed by signing in again with the new
                // password. The result of this sign-in, not of changePassword, feeds saveSession,
                // so a new token and profile are stored.
                drabeLioAuthenticationApi.signIn(
                    DrabeLioSignInRequest(email = email, password = newPassword)
                )
            }
            saveSession(response.authToken, response.profile)
        } catch (e: Throwable) {
            throw toAuthException(e)
        }

    /**
     * Sends a profile update only when at least one of the listed attributes is present; otherwise
     * it just reloads the profile. Either way the returned profile goes to userStorage.update, and
     * the stored user is returned.
     */
    private fun updateProfile(userProperties: Attributes): UserProfile =
        try {
            // The stored user is read before the request, so email, first name, last name and
            // profile answers can fall back to their current values when the attributes omit them.
            val user = userStorage.get()
            runBlockingCall {
                coroutineScope {
                    val response =
                        async {
                            // Example: attributes holding only StringCodeProperty "Ann" take this
                            // branch. The request carries firstName "Ann" and the stored email,
                            // last name and profile answers, while phone, birthday, the opt-ins
                            // and the other fields are whatever valueOfKClass returns for the
                            // absent attributes. An empty Attributes goes to getProfile instead.
                            if (
                                userProperties.hasAttribute(StringLabelProperty::class) ||
                                userProperties.hasAttribute(StringCodeProperty::class) ||
                                userProperties.hasAttribute(StringValueProperty::class) ||
                                userProperties.hasAttribute(BooleanSwitchProperty::class) ||
                                userProperties.hasAttribute(BooleanEnabledProperty::class) ||
                                userProperties.hasAttribute(FavoriteStoreUserProperty::class) ||
                                userProperties.hasAttribute(DateTimeProperty::class) ||
                                userProperties.hasAttribute(EmptyStringProperty::class) ||
                                userProperties.hasAttribute(BooleanStateProperty::class) ||
                                userProperties.hasAttribute(BooleanToggleProperty::class) ||
                                userProperties.hasAttribute(BooleanMarkProperty::class) ||
                                userProperties.hasAttribute(StringNameProperty::class) ||
                                userProperties.hasAttribute(PushTokenProperty::class) ||
                                userProperties.hasAttribute(BooleanOptionProperty::class) ||
                                userProperties.hasAttribute(ProfileFieldViewModel::class)
                            ) {
                                val email = userProperties.valueOfKClass(StringLabelProperty::class)
                                val fName = userProperties.valueOfKClass(StringCodeProperty::class)
                                val lName = userProperties.valueOfKClass(StringValueProperty::class)
                                val phone = userProperties.valueOfKClass(StringNameProperty::class)

                                val answers =
                                    userProperties.valueOfKClass(ProfileFieldViewModel::class)
                                val favStoreId =
                                    userProperties
                                        .valueOfKClass(FavoriteStoreUserProperty::class)
                                // The birth date is sent as the toString form of the
                                // DateTimeProperty value; no other formatting is applied here.
                                val birthDate =
                                    userProperties
                                        .valueOfKClass(DateTimeProperty::class)
                                        ?.toString()
                                val emailOptIn =
                                    userProperties.valueOfKClass(BooleanSwitchProperty::class)
                                val optInPush =
                                    userProperties.valueOfKClass(BooleanStateProperty::class)
                                val optInPushPromo =
                                    userProperties.valueOfKClass(BooleanToggleProperty::class)
                                val optInPushTranscational =
                                    userProperties.valueOfKClass(BooleanMarkProperty::class)
                                val marketingSms =
                                    userProperties.valueOfKClass(BooleanEnabledProperty::class)
                                val zipCode =
                                    userProperties.valueOfKClass(EmptyStringProperty::class)
                                val addToSegment =
                                    userProperties.valueOfKClass(BooleanOptionProperty::class)
                                // Only email, first name, last name and profile field answers fall
                                // back to the stored user. Every other field is sent exactly as
                                // read from the attributes.
                                drabeLioAuthenticationApi.updateProfile(
                                    DrabeLioUpdateUserRequest(
                                        birthday = birthDate,
                                        email = email ?: user.emailAddress,
                                        emailOptIn = emailOptIn,
                                        favouriteLocationExtrefs = favStoreId,
                                        firstName = fName ?: user.firstName,
                                        gcmToken = userProperties.valueOfKClass(PushTokenProperty::class),
                                        lastName = lName ?: user.lastName,
                                        marketingSms = marketingSms,
                                        phone = phone,
                                        profileFieldAnswers = answers ?: user.profileFieldAnswers,
                                        pushOptIn = optInPush,
                                        pushPromoOptIn = optInPushPromo,
                                        pushTransactionalOptIn = optInPushTranscational,
                                        zipCode = zipCode,
                                        addToSegment = addToSegment
                                    )
                                )
                            } else {
                                drabeLioAuthenticationApi.getProfile()
                            }
                        }
                    // await rethrows any failure of the request, so userStorage is updated only
                    // after a successful response.
                    userStorage.update(response.await().profile)
                }
            }
            // Returns the stored copy after the update rather than the response profile.
            userStorage.get()
        } catch (e: Throwable) {
            throw toAuthException(e)
        }

    /**
     * Shared finish for sign-in, sign-up, password change and token exchange. An empty token or a
     * user that fails isValidUser raises AuthException, and in those cases nothing is stored and
     * the callback is not run.
     */
    private fun saveSession(
        authToken: AuthToken,
        newUser: DrabeLioUser
    ): DrabeLioUser {
        if (authToken.token.isEmpty()) {
            throw AuthException("No authToken in user response")
        } else if (!isValidUser(newUser)) {
            throw AuthException("It is not valid user")
        }

        // Perform the callback before the session is stored.
        mandatoryActionUponAuthorization.invoke(authToken.token, newUser)

        // Because the callback runs first, an exception from it leaves both storages untouched.
        // The token is saved before the user, and the method returns what userStorage gives back
        // after saving.
        tokenStorage.save(authToken)
        userStorage.save(newUser)
        return userStorage.get()
    }

    /**
     * Converts any failure into the exception callers receive. AuthException and
     * PaymentFailureException pass through unchanged. An HttpException has its error body parsed
     * with gson into DrabeLioErrorRoot. Anything else becomes an AuthException that carries the
     * original message and cause.
     */
    private fun toAuthException(e: Throwable): Throwable =
        if (e is AuthException || e is PaymentFailureException) {
            e
        } else if (e is HttpException) {
            val errorRoot =
                e.response()?.errorBody()?.charStream()?.let {
                    gson.fromJson(it, DrabeLioErrorRoot::class.java)
                }
            if (errorRoot != null) {
                val error = errorRoot.error
                when (val code = error?.errCode) {
                    // Codes 100 and 101 clear the token storage, and the returned AuthException
                    // carries the code but no cause. Example: errCode 101 clears tokenStorage and
                    // gives AuthException(101, "Invalid auth token").
                    100,
                    101
                    -> {
                        tokenStorage.clear()
                        AuthException(code, "Invalid auth token")
                    }
                    // Code 200 keeps the server code, the server message and the HttpException as
                    // cause.
                    200 -> {
                        AuthException(error.errCode, error.message, e)
                    }
                    else -> {
                        // Any other code, a null code or a null error object lands here; the
                        // message is null when the error object is null.
                        AuthException(error?.message, e)
                    }
                }
            } else {
                AuthException("Unexpected Http Error", e)
            }
        } else {
            AuthException(e.message, e)
        }

    /**
     * Loads the profile without touching storage, so callers decide whether to update or save it.
     * Failures are mapped only by runBlockingCall, and each caller handles them further.
     */
    private fun fetchCurrentUser(): DrabeLioUser =
        runBlockingCall {
            coroutineScope {
                // The async is awaited at once, so the request completes before the profile is
                // read; nothing runs in parallel with it.
                val response = async { drabeLioAuthenticationApi.getProfile() }.await()
                response.profile
            }
        }

    /**
     * Each user emitted by userStorage becomes a Resource holding that user, or holding null when
     * isValidUser rejects it. Subscribers therefore see a signed-out state as a null value, not as
     * an error.
     */
    override fun observeUser(): Observable<Resource<UserProfile>> =
        userStorage.observe().map { user ->
            Resource<UserProfile>(if (isValidUser(user)) user else null)
        }

    /**
     * Email comes from StringLabelProperty and password from StringKeyProperty. A missing email
     * throws CardAuthorizationException and a missing password throws PaymentProcessingException.
     * The PlainStringUserProperty value, if present, goes as basketId.
     */
    private fun signInWithPassword(userProperties: Attributes): UserProfile =
        try {
            val response =
                runBlockingCall {
                    val email =
                        userProperties.valueOfKClass(StringLabelProperty::class)
                            ?: throw CardAuthorizationException()
                    val password =
                        userProperties.valueOfKClass(StringKeyProperty::class)
                            ?: throw PaymentProcessingException()
                    drabeLioAuthenticationApi.signIn(
                        DrabeLioSignInRequest(
                            basketId = userProperties.valueOfKClass(PlainStringUserProperty::class),
                            email = email,
                            password = password
                        )
                    )
                }
            // This check runs before saveSession with its own message, so an empty token from
            // sign-in reports "Auth token is empty." instead of saveSession's message.
            if (response.authToken.token.isEmpty()) {
                throw AuthException("Auth token is empty.")
            }
            saveSession(response.authToken, response.profile)
        } catch (e: Throwable) {
            throw toAuthException(e)
        }

    /**
     * Serves both social sign-in and social sign-up through one getOrCreateProfile call. Provider
     * name, provider token and provider user id come from SocialSignInUserProperty; basket id,
     * email and names are taken from the attributes when present.
     */
    private fun signInWithSocial(
        userProperties: Attributes,
        isSignUp: Boolean
    ): UserProfile {
        // This IllegalStateException is thrown before the try block, so it reaches the caller
        // without passing through mapError or toAuthException.
        val socialInfo =
            userProperties.valueOfKClass(SocialSignInUserProperty::class)
                ?: throw IllegalStateException("Information for social sign in not provided")
        return try {
            val response =
                runBlockingCall {
                    drabeLioAuthenticationApi.getOrCreateProfile(
                        DrabeLioGetOrCreateProfileRequest(
                            null,
                            userProperties.valueOfKClass(PlainStringUserProperty::class),
                            userProperties.valueOfKClass(StringLabelProperty::class),
                            provider = socialInfo.provider.providerName,
                            providerToken = socialInfo.providerToken,
                            providerUserId = socialInfo.providerUserId,
                            firstName = userProperties.valueOfKClass(StringCodeProperty::class),
                            lastName = userProperties.valueOfKClass(StringValueProperty::class)
                        )
                    )
                }
            if (response.authToken.token.isEmpty()) {
                throw AuthException("Auth token is empty.")
            }
            // isFacebookUser is set on the profile before saveSession, so both the callback and
            // the stored user already carry the flag.
            saveSession(
                response.authToken,
                response.profile.also { newUser ->
                    newUser.isFacebookUser =
                        socialInfo.provider == SocialProvider.Facebook
                }
            )
        } catch (e: Throwable) {
            throw toAuthException(e)
        }
    }

    /**
     * First name, last name, email and password are required, and a missing one raises its own
     * exception. Phone is required through !!, so a missing phone fails with NullPointerException,
     * which goes through the same error mapping. Profile answers default to an empty
     * ProfileFieldAnswers, and every other field is sent as found.
     */
    private fun signUpWithPassword(userProperties: Attributes): UserProfile =
        try {
            runBlockingCall {
                val fName =
                    userProperties.valueOfKClass(StringCodeProperty::class)
                        ?: throw CardDeclinedException()
                val lName =
                    userProperties.valueOfKClass(StringValueProperty::class)
                        ?: throw CardExpiredException()
                val email =
                    userProperties.valueOfKClass(StringLabelProperty::class)
                        ?: throw CardAuthorizationException()
                val password =
                    userProperties.valueOfKClass(StringKeyProperty::class)
                        ?: throw PaymentProcessingException()
                val phone =
                    userProperties.valueOfKClass(StringNameProperty::class)!!

                val answers =
                    userProperties.valueOfKClass(ProfileFieldViewModel::class)
                        ?: ProfileFieldAnswers()
                val favStoreId =
                    userProperties
                        .valueOfKClass(FavoriteStoreUserProperty::class)
                val birthDate =
                    userProperties
                        .valueOfKClass(DateTimeProperty::class)
                        ?.toString()
                val emailOptIn = userProperties.valueOfKClass(BooleanSwitchProperty::class)
                val optInPush = userProperties.valueOfKClass(BooleanStateProperty::class)
                val optInPushPromo = userProperties.valueOfKClass(BooleanToggleProperty::class)
                val optInPushTranscational =
                    userProperties.valueOfKClass(BooleanMarkProperty::class)
                val marketingSms = userProperties.valueOfKClass(BooleanEnabledProperty::class)
                val zipCode = userProperties.valueOfKClass(EmptyStringProperty::class)
                val response =
                    drabeLioAuthenticationApi.createProfile(
                        DrabeLioCreateUserRequest(
                            birthday = birthDate,
                            email = email,
                            emailOptIn = emailOptIn,
                            favouriteLocationExtrefs = favStoreId,
                            firstName = fName,
                            lastName = lName,
                            marketingSms = marketingSms,
                            password = password,
                            phone = phone,
                            profileFieldAnswers = answers,
                            pushOptIn = optInPush,
                            pushPromoOptIn = optInPushPromo,
                            pushTransactionalOptIn = optInPushTranscational,
                            zipCode = zipCode
                        )
                    )
                if (response.authToken.token.isEmpty()) {
                    throw AuthException("No authToken in user response")
                }
                // Unlike the sign-in paths, saveSession runs inside runBlockingCall here. Its
                // AuthException and any callback failure therefore also pass through mapError
                // before toAuthException.
                saveSession(response.authToken, response.profile)
            }
        } catch (e: Throwable) {
            throw toAuthException(e)
        }

    /**
     * When isSignedIn already holds, this throws IllegalStateException directly, outside any error
     * mapping. The presence of SocialSignInUserProperty alone picks the social path; otherwise the
     * password path runs.
     */
    override fun signIn(userProperties: Attributes): UserProfile {
        if (isSignedIn()) {
            throw IllegalStateException(
                "Trying to signIn while user already signed."
            )
        } else if (userProperties.hasAttribute(SocialSignInUserProperty::class)) {
            return signInWithSocial(userProperties, false)
        } else {
            return signInWithPassword(userProperties)
        }
    }

    /**
     * Same guard and dispatch as signIn. Social sign-up reuses the social get-or-create path,
     * while password sign-up calls createProfile.
     */
    override fun signUp(userProperties: Attributes): UserProfile {
        if (isSignedIn()) {
            throw IllegalStateException(
                "Trying to signUp while user already signed."
            )
        } else if (userProperties.hasAttribute(SocialSignInUserProperty::class)) {
            return signInWithSocial(userProperties, true)
        } else {
            return signUpWithPassword(userProperties)
        }
    }

    /**
     * A null or empty email is rejected with IllegalStateException before any network call.
     * Nothing is stored or returned on success.
     */
    override fun resetPassword(userProperties: Attributes) {
        val email = userProperties.valueOfKClass(StringLabelProperty::class)
        if (email.isNullOrEmpty()) {
            throw IllegalStateException("Email required for ForgotPasswordFlow.")
        }
        try {
            runBlockingCall {
                drabeLioAuthenticationApi.resetPassword(ResetPasswordRequest(email))
            }
        } catch (e: Throwable) {
            throw toAuthException(e)
        }
    }

    /**
     * Requires a signed-in user. The stored user is cleared first, so it is gone even if logout
     * fails. Logout is called only when a non-empty token is stored, and the token is cleared on
     * every path that gets past the guard.
     */
    override fun signOut() {
        if (!isSignedIn()) {
            throw IllegalStateException(
                "Trying to update user while use is not authorized."
            )
        }
        try {
            userStorage.clear()

            tokenStorage.get().let {
                if (it.token.isNotEmpty()) {
                    runBlockingCall { drabeLioAuthenticationApi.logout() }
                }
            }
            tokenStorage.clear()
        } catch (e: Throwable) {
            // Failures while signing out are ignored, but the stored token is still cleared.
            tokenStorage.clear()
        }
    }

    /**
     * Signed-in state depends only on the stored user. A stored token alongside a user that fails
     * isValidUser counts as signed out.
     */
    override fun isSignedIn(): Boolean = isValidUser(userStorage.get())

    /**
     * If StringTagProperty is present, the password change path runs and no other profile field in
     * the same Attributes is sent. Otherwise updateProfile handles the attributes.
     */
    override fun updateUserProperties(userPropertiesToUpdate: Attributes): UserProfile {
        if (!isSignedIn()) {
            throw IllegalStateException(
                "Trying to update user while use is not authorized."
            )
        } else if (userPropertiesToUpdate.hasAttribute(StringTagProperty::class)) {
            return changePassword(userPropertiesToUpdate)
        } else {
            return updateProfile(userPropertiesToUpdate)
        }
    }

    /**
     * Returns null for a stored user that fails isValidUser, consistent with isSignedIn.
     */
    override fun getUserProperties(): UserProfile? =
        userStorage.get().let { user -> if (isValidUser(user)) user else null }

    /**
     * Returns the stored user with no validity check, so it returns a value even when signed out.
     */
    override fun getUserPropertyDefaults(): UserProfile = userStorage.get()

    /**
     * The whole body runs inside runBlockingCall, so even the not-signed-in IllegalStateException
     * passes through mapError.
     */
    override fun refreshUser(): UserProfile =
        runBlockingCall {
            if (!isSignedIn()) {
                throw IllegalStateException(
                    "Can not refresh user that is not logged in."
                )
            }

            val token = tokenStorage.get()
            try {
                val user = fetchCurrentUser()
                // The fetched profile goes to userStorage.update, not saveSession, so a refresh
                // makes no token check, no validity check and no callback.
                userStorage.update(user)
                userStorage.get()
            } catch (e: Throwable) {
                // toAuthException is called for its side effect: when the failure it receives is
                // an HttpException with code 100 or 101, the stored token is cleared. The caller
                // then always gets AuthException("Unexpected exception") wrapping the original
                // failure, which runBlockingCall maps once more.
                toAuthException(e)
                throw AuthException("Unexpected exception", e)
            }
        }

    /**
     * Each map entry becomes one Token, with the key as provider and the value as token, in the
     * map's iteration order; an empty map sends an empty list. The exchanged token is then stored,
     * the profile loaded and the session saved.
     */
    override fun storeTokens(tokens: Map<String, String>) {
        val bodyTokens = ArrayList<Token>(tokens.size)
        tokens.forEach { (provider, token) ->
            bodyTokens.add(
                Token(
                    provider = provider,
                    token = token
                )
            )
        }
        try {
            // This uses runBlocking directly rather than runBlockingCall, so drabeLioErrorHandler is
            // not applied. Every failure here ends up wrapped as "Unexpected exception".
            runBlocking {
                coroutineScope {
                    val response =
                        async {
                            drabeLioAuthenticationApi.exchangeToken(TokenExchangeRequest(bodyTokens))
                        }.await()
                    // The new token is put in tokenStorage before fetchCurrentUser, so it is
                    // already stored when the profile request runs. saveSession then saves it
                    // again together with the user.
                    tokenStorage.update(response.authToken)
                    val user = fetchCurrentUser()
                    saveSession(response.authToken, user)
                }
            }
        } catch (e: Throwable) {
            // As in refreshUser, the result is not returned, but codes 100 and 101 still clear the
            // stored token before the wrapped exception is thrown.
            toAuthException(e)
            throw AuthException("Unexpected exception", e)
        }
    }

    // Drops the stored user as soon as the stored token becomes empty.
    private val authSubscription =
        tokenStorage.observe().subscribe {
            // The subscription is made during construction, so it is active from the moment the
            // service exists. Token clears done by signOut, or by toAuthException for codes 100
            // and 101, also drop the user if tokenStorage.observe emits them.
            if (it.token.isEmpty()) {
                userStorage.clear()
            }
        }
}
