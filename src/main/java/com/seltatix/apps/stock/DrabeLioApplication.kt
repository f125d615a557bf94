/*
 * Sets up the app process at launch. onCreate attaches logging, copies tokens out of a legacy user
 * database when it still holds a user, and registers authentication, analytics and push callbacks.
 * It then initializes the Olo, DrabeLio, loyalty, LanvoTro and Mapbox SDKs in a fixed order. The
 * companion object exposes the running instance through a static reference set in onCreate, and it
 * builds an OkHttp client that presents a client certificate loaded from a raw resource. Push
 * tokens go from PushNotificationRepository listeners into user properties, and after each login
 * or sign-up they are sent to the DrabeLio server. Several steps block with runBlocking, so
 * onCreate does not return until the database work and the loyalty refresh have finished.
 */
package com.seltatix.apps.stock

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.account.DeliveryAddressRepository
import app.account.UserSession
import analytics.AnalyticsTracker
import app.ui.auth.AuthEventTracker
import app.auth.method.AuthMethod
import app.ui.auth.MetricsProvider
import app.auth.method.Route
import app.account2.ServiceLocator
import app.ui.auth.SessionProvider
import app.ui.auth.StartScreenNavigator
import app.model2.CacheMode
import app.counts.ItemCountCache
import app.core.ForegroundTracker
import app.core.HttpClientFallback
import app.delivery2.PermissionChangeListener
import app.di.BaseInjectActivity
import app.di.StartupRunner
import app.di.StoreCacheRepository
import app.di2.LegacyAppComponent
import logging.Logger
import app.loyalty.FetchConfig
import app.loyalty.LoyaltyManager
import app.account.impl.NoOpBasketListener
import app.account.impl.OloBasketService
import app.account.impl.OrderRepository
import app.account.impl.ProductRepository
import app.account.impl.RealmStoreValueCardCleaner
import app.account.impl.StoreRepository
import app.order3.ApiKeys
import app.order3.AppSessionState
import app.order3.DebugNotificationChannel
import app.order3.RetryInterceptor
import app.order3.XorCipher
import app.order3.launchCorrectStartScreen
import app.order3.launchHome
import app.order3.launchLogin
import app.order3.launchProfile
import app.order3.launchSignUp
import app.evreren.EvreRenInitializer
import app.drabelio.properties.PushTokenProperty
import app.settings.Settings
import app.database.migration.RealmExporter
import app.store.AppSession
import app.store.AuthManager
import app.store.BasketEvents
import app.store.ConfigHolder
import app.store.FavoriteOrderService
import app.store.ItemCountManager
import app.store.Menu2
import app.store.RecommendationServiceFactory
import app.store.StoreManager
import ordering.DrabeLioApiClient
import app.user.UserDao
import app.user.UserRepository
import app.userprops.ImmutableUserProperties
import com.google.firebase.messaging.RemoteMessage
import com.mapbox.common.LogConfiguration
import com.mapbox.common.LoggingLevel
import com.mapbox.common.MapboxOptions
import com.evreren.msdk.PXManager
import com.lanvotro.instrument.LanvoTro
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.profile.password.ForgotPasswordActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import com.seltatix.drabelio.feature.location.search.AnalyticsProvider as LocationSearchAnalytics
import com.seltatix.drabelio.feature.location.search.AnalyticsTracker as LocationSearchTracker
import com.seltatix.olosdk.Services.ApiClient
import com.seltatix.olosdk.Services.EndpointUrlBuilder
import com.seltatix.olosdk.Services.OloClient
import com.seltatix.sdk.drabelio.api.DrabeLioExtensionsRepository
import com.seltatix.sdk.drabelio.models.DBMTokenRequest
import com.seltatix.stock.core.push.PushNotificationRepository
import com.seltatix.stock.core.storage.ApplicationUserDatabase
import java.io.File
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import rx.Completable
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import kotlin.random.Random

@Suppress("unused", "KotlinConstantConditions")
class DrabeLioApplication : BaseInjectActivity() {
    /**
     * Collects the Rx subscriptions started by runBackgroundTasks and initOloSdk.
     */
    private val disposables = CompositeSubscription()

    /**
     * Backs both the deprecated applicationComponent getter and the companion appComponent getter.
     */
    @Inject
    lateinit var _applicationComponent: LegacyAppComponent

    @Inject lateinit var _userRepository: UserRepository
    @Inject lateinit var settings: Settings
    @Inject lateinit var storeCacheRepository: StoreCacheRepository
    @Inject lateinit var _deliveryAddressRepository: DeliveryAddressRepository
    @Inject lateinit var permissionChangeListener: PermissionChangeListener
    @Inject lateinit var _pushNotificationRepository: PushNotificationRepository
    @Inject lateinit var _appLoyaltyRepository: LoyaltyManager
    @Inject lateinit var apiConfiguration: ApiKeys
    @Inject lateinit var drabeLioExtensionsRepository: DrabeLioExtensionsRepository
    /**
     * Its runSteps is called, blocking, from the logout callback passed to the user observation in
     * initOloSdk.
     */
    @Inject lateinit var logOutUseCase: StartupRunner
    /**
     * Shared by the Olo and DrabeLio clients in initOloSdk; the companion builder helpers do not
     * use it.
     */
    @Inject lateinit var httpClient: OkHttpClient

    /**
     * Null until setImageBaseUrl runs; until then imageBaseUrlOrDefault substitutes a fixed host.
     */
    private var imageBaseUrl: String? = null

    /**
     * Main-dispatcher scope used only by refreshFcmToken; nothing cancels it, so launched jobs run
     * regardless of any screen.
     */
    private val scope = CoroutineScope(Dispatchers.Main)


    /**
     * Reads the push token, sends it to the DrabeLio server in a DBMTokenRequest and logs the
     * outcome; a missing token, a thrown error and an unsuccessful response each end in a log
     * line.
     */
    private fun refreshFcmToken() {
        scope.launch {
            // runCatching turns any failure to read the token into null, so the server call is
            // skipped.
            val token = runCatching {
                _pushNotificationRepository.getToken()
            }.getOrNull()
            val response = if (token != null) {
                // Any Throwable from the server call, cancellation included, is logged and treated
                // as no response.
                try {
                    drabeLioExtensionsRepository.updateDBMToken(DBMTokenRequest(token))
                } catch (e: Throwable) {
                    Logger.log.error(
                        e,
                        "Failed to update FCM token on server (e.g. HTTP 500): $e"
                    )
                    null
                }
            } else {
                null
            }
            // handled is null whenever no response came back, whether the token was missing or the
            // call threw.
            val handled = response?.let {
                if (it.success) {
                    Logger.log.debug("FCM token refreshed and sent to server: ${it.message}")
                } else {
                    Logger.log.debug("Failed to update FCM token on server: ${it.message}")
                }
            }

            if (handled == null) {
                Logger.log.debug("Failed to retrieve FCM token or DBM registration returned error")
            }
        }
    }

    companion object {
        /**
         * Set in onCreate; every companion getter below reads it, so calling one before onCreate
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var _appContext: DrabeLioApplication
        private var obfuscator: XorCipher? = null

        @Deprecated("Get dependencies through HILT instead of AppComponent")
        @JvmStatic
        val appComponent: LegacyAppComponent
            get() = _appContext.applicationComponent

        @JvmStatic
        val appContext: DrabeLioApplication
            get() = _appContext

        /**
         * Delegates to the running instance's UserRepository, so it needs field injection to have
         * completed.
         */
        @JvmStatic
        val isLoggedIn: Boolean
            get() = _appContext.userRepository.isSignedIn()

        @JvmStatic
        val imageBaseUrlOrDefault: String
            get() = _appContext.getImageBaseUrl() ?: "https://olo-images-live.imgix.net/"

        private fun getObfuscator(): XorCipher? {
            if (obfuscator == null) {
                obfuscator = XorCipher("com.seltatix.apps.DrabeLioStock.DrabeLioApplication")
            }
            return obfuscator
        }

        /**
         * Level NONE makes the interceptor pass requests through without logging;
         * createHttpClientBuilder creates its own interceptor with the same level instead of
         * calling this.
         */
        fun createLoggingInterceptor(): HttpLoggingInterceptor {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            return loggingInterceptor
        }

        fun createHttpClientBuilder(context: Context): OkHttpClient.Builder {
            // The disk cache is capped at 10485760 bytes, which is 10 × 1024 × 1024, or 10 MiB, in
            // the okhttpCache folder of the app cache directory.
            val cache = Cache(File(context.cacheDir, "okhttpCache"), 10485760L)
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            val builder = OkHttpClient.Builder().cache(cache).addInterceptor(loggingInterceptor)
            // Connect, write and read timeouts are each 30 seconds; the builder is then passed to
            // createSslBuilder, and its result is returned.
            val unit = TimeUnit.SECONDS
            return createSslBuilder(
                builder.connectTimeout(30L, unit).writeTimeout(30L, unit).readTimeout(30L, unit),
                context
            )
        }

        // Adds the bundled client certificate; on failure the builder is configured by the fallback.
        private fun createSslBuilder(
            builder: OkHttpClient.Builder,
            context: Context
        ): OkHttpClient.Builder = try {
            // use closes the raw resource stream once the keystore has loaded; the same char array
            // unlocks both the PKCS12 store and its private key.
            val inputStream = context.resources.openRawResource(R.raw.bootstrap_cert)
            val password = getObfuscator()!!.reveal(AppSessionState.encodedBytes).toCharArray()
            val trustStore = inputStream.use { stream ->
                KeyStore.getInstance("PKCS12").apply { load(stream, password) }
            }
            val keyManagerFactory =
                KeyManagerFactory.getInstance("X509").apply { init(trustStore, password) }
            // Initializing with a null KeyStore makes the factory use the platform's default
            // trusted CAs for checking server certificates.
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(
                null as KeyStore?
            ) }
            val trustManagers = trustManagerFactory.trustManagers
            // Only key managers are supplied; with null trust managers the SSLContext uses its
            // defaults, so the bundled certificate acts only as the client identity.
            val sslContext = SSLContext.getInstance("TLS").apply {
                init(keyManagerFactory.keyManagers, null, SecureRandom())
            }
            // trustManagers[0] is cast to X509TrustManager; a ClassCastException here is not among
            // the caught types and propagates to the caller.
            builder.sslSocketFactory(sslContext.socketFactory, trustManagers[0] as X509TrustManager)
        } catch (e: CertificateException) {
            e.printStackTrace()
            HttpClientFallback.configure(builder)
        } catch (e: IOException) {
            e.printStackTrace()
            HttpClientFallback.configure(builder)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            HttpClientFallback.configure(builder)
        } catch (e: KeyStoreException) {
            e.printStackTrace()
            HttpClientFallback.configure(builder)
        } catch (e: UnrecoverableKeyException) {
            e.printStackTrace()
            HttpClientFallback.configure(builder)
        } catch (e: KeyManagementException) {
            e.printStackTrace()
            HttpClientFallback.configure(builder)
        }

        /**
         * Clears and then invalidates the OriginalData cache of FavoriteOrderService; each call
         * has its own try, so a failed clear still lets invalidate run, and all errors are
         * discarded.
         */
        private fun resetSdkState() {
            try {
                FavoriteOrderService.getInstance().clear(CacheMode.OriginalData)
            } catch (ignored: Throwable) {
            }
            try {
                FavoriteOrderService.getInstance().invalidate(CacheMode.OriginalData)
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * Builds three anonymous callbacks (session, navigation and auth events) and hands them to
     * ServiceLocator.initialize in a single call.
     */
    private fun setupAuthentication() {
        val sessionProvider = object : SessionProvider {
            // The UserRepository itself serves as the UserSession.
            override fun getSession(): UserSession = userRepository
            override fun getMetrics(): MetricsProvider = object : MetricsProvider {
                // Fixed limits reported to the auth flow: passwords of at least 8 characters and
                // phone numbers of length 10.
                override fun minPasswordLength(): Int = 8
                override fun phoneNumberLength(): Int = 10
            }
        }

        val startNavigator = object :
            StartScreenNavigator {
            override fun showLogin(activity: Activity) {
                launchLogin(activity)
            }

            override fun showSignUp(activity: Activity) {
                launchSignUp(activity)
            }

            override fun showHome(activity: Activity) {
                launchHome(activity)
            }

            override fun showOnboardingSignUp(context: Context) {
                // Onboarding sign-up opens SignUpActivity directly with Route.OnBoarding rather
                // than going through launchSignUp.
                context.startActivity(SignUpActivity.createIntent(context, Route.OnBoarding))
            }

            override fun showForgotPassword(context: Context) {
                context.startActivity(ForgotPasswordActivity.createIntent(context))
            }

            override fun showCorrectStartScreen(
                activity: Context, isNewAccount: Boolean, isFromCheckoutScreen: Boolean
            ) {
                launchCorrectStartScreen(activity, isNewAccount, isFromCheckoutScreen)
            }

            override fun showProfile(activity: Activity) {
                launchProfile(activity)
            }
        }

        val eventTracker = object : AuthEventTracker {
            // Login and sign-up both refresh the FCM token first; refreshFcmToken only launches a
            // coroutine, so it does not delay the analytics call.
            override fun trackLogin(authMethod: AuthMethod, userId: String) {
                refreshFcmToken()
                AnalyticsTracker.getInstance().logLogin(authMethod, userId)
            }

            override fun trackSignUp(
                authMethod: AuthMethod,
                authFrom: Route,
                userId: String,
                optInSignUp: String
            ) {
                refreshFcmToken()
                AnalyticsTracker.getInstance().logSignUp(authMethod, authFrom, userId, optInSignUp)
            }
        }

        ServiceLocator.initialize(sessionProvider, startNavigator, eventTracker)
    }


    /**
     * Posts a system notification only for messages that carry a notification payload; data-only
     * messages are not displayed by this handler.
     */
    private fun registerPushHandler() {
        _pushNotificationRepository.addPushNotificationHandler {
            it.notification?.let { msg ->
                showPushNotification(
                    msg
                )
            }
        }
    }

    private fun setupLocationSearch() {
        // Forwards location-search order-method clicks to the shared AnalyticsTracker.
        LocationSearchAnalytics.initialize(object : LocationSearchTracker {

            override fun track(
                orderMethod: String,
                locationName: String,
                orderType: String
            ) {
                AnalyticsTracker.getInstance()
                    .logOrderMethodClick(orderMethod, locationName, orderType)
            }
        })
    }

    /**
     * Adds a token listener that stores each new push token as a user property, plus a push
     * handler that passes every message's data map to LoyaltyManager.handleSfmcNotification.
     */
    private fun registerTokenListeners() {
        _pushNotificationRepository.addTokenListener {
            // Tokens that arrive while signed out are not stored here; the next login calls
            // refreshFcmToken instead.
            if (userRepository.isSignedIn()) {
                userRepository.updateUserProperties(
                    ImmutableUserProperties(
                        PushTokenProperty(
                            it
                        )
                    )
                )
            }
        }
        _pushNotificationRepository.addPushNotificationHandler {
            val data = it.data
            _appLoyaltyRepository.handleSfmcNotification(data)
        }
    }

    /**
     * Starts LanvoTro with the client id and UUID from ApiKeys, tagged with the browser name prod.
     */
    private fun initLanvoTro() {
        LanvoTro.initialize(
            apiConfiguration.appClientId, apiConfiguration.lanvoTroUuid, this
        ).withBrowserName("prod").start()
    }

    private fun startEvreRen() {
        PXManager.getInstance().start(
            this, apiConfiguration.evreRenId
        )
    }

    /**
     * Runs resetSdkState on the Rx io scheduler and keeps the subscription in disposables; no
     * error reaches the subscriber, because resetSdkState swallows every one.
     */
    private fun runBackgroundTasks() {
        disposables.add(Completable.fromAction { resetSdkState() }
            .subscribeOn(Schedulers.io()).subscribe())
    }


    private fun showPushNotification(notification: RemoteMessage.Notification) {
        val channelId = getString(R.string.default_push_channel_id)
        // The channel is created before every post so it exists on Android 8.0 and later; creating
        // an existing channel id again keeps the user's settings for that channel.
        createPushNotificationChannel()
        // Title and body appear in the collapsed view and, through BigTextStyle, in the expanded
        // view; setAutoCancel dismisses the notification when it is tapped.
        val notificationBuilder = NotificationCompat.Builder(this, channelId).setSmallIcon(
            R.drawable.ic_logo
        ).setColor(
            ContextCompat.getColor(
                this, R.color.accent
            )
        )
            .setContentTitle(notification.title).setContentText(notification.body)
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(notification.body)
                    .setBigContentTitle(notification.title)
            ).setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT).setWhen(System.currentTimeMillis())

        val notificationManager = NotificationManagerCompat.from(this)
        // A random id for each post keeps every push as a separate notification instead of
        // replacing the last one; two equal random ids would overwrite each other.
        notificationManager.notify(Random.nextInt(), notificationBuilder.build())
    }

    /**
     * Below API 26 there are no channels, so nothing is created and the builder's channel id is
     * ignored.
     */
    private fun createPushNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.default_push_channel_name)
            val description = getString(
                R.string.default_push_channel_description
            )
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            val notificationChannel = NotificationChannel(
                getString(R.string.default_push_channel_id), name, importance
            )
            notificationChannel.description = description
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    override fun onCreate() {
        // The logcat sink is attached before super.onCreate, so any logging from the base class
        // already reaches logcat.
        Logger.log.addSink(Logger.LogcatSink())
        super.onCreate()
        // Must be set before hasUserDatabase and runStartupTasks, because the userDatabase getter
        // reads _appContext.
        _appContext = this

        // Token copying runs only while the legacy database holds a user; runStartupTasks then
        // empties it, so later launches skip this step.
        if (this.hasUserDatabase()) {
            this.runStartupTasks()
        }
        this.placeholder()
        ForegroundTracker.getInstance(this)

        setupAuthentication()
        setupLocationSearch()
        AnalyticsTracker.initialize(this)
        startEvreRen()
        // Hands the injected httpClient and repositories to the Olo and DrabeLio clients; a
        // failure inside is logged there, and onCreate continues.
        initOloSdk(this)
        registerTokenListeners()
        registerPushHandler()
        initLanvoTro()
        // Blocks the main thread until the loyalty refresh for a signed-in user finishes or fails.
        this.syncLoyaltyStatus()
        DebugNotificationChannel.ensureDebugChannel(this)
        EvreRenInitializer.initialize(this)

        // Only the first 10 characters of the Mapbox token go to the debug log.
        MapboxOptions.setAccessToken(apiConfiguration.mapBoxApiKey)
        LogConfiguration.setLoggingLevel(LoggingLevel.ERROR)
        Logger.log.debug("Mapbox token set: ${apiConfiguration.mapBoxApiKey.take(10)}...")

    }

    /**
     * Reads the legacy user row on the IO dispatcher while runBlocking holds the calling thread,
     * and returns true when a row exists.
     */
    private fun hasUserDatabase(): Boolean {
        return runBlocking {
            val user = withContext(Dispatchers.IO) {
                userDatabase.get()
            }
            user != null
        }
    }

    /**
     * Initialize the Olo SDK once on App start.
     */
    fun initOloSdk(context: Context) {
        // Any Exception is logged once by the catch and every step after the failing one is
        // skipped, leaving later clients and services unconfigured.
        try {
            // One RetryInterceptor instance is created and given to both the Olo and the DrabeLio
            // client below.
            val retryInterceptor = RetryInterceptor(2)
            val oloHostUrl = context.resources.getString(R.string.OloHost)
            StoreManager.requestTimeout = 100.0
            // OloClient gets its host first, then ApiClient is pointed at it, and then configure
            // attaches the shared OkHttpClient.
            OloClient.getInstance().initializeWithEndpoint(
                context, oloHostUrl, "", false, EndpointUrlBuilder()
            )

            ApiClient.authenticated = false
            ApiClient.setClient(OloClient.getInstance())
            OloClient.getInstance()
                .configure(httpClient, retryInterceptor)
            RealmExporter.initialize(context, "")
            BasketEvents.addListener(NoOpBasketListener())
            StoreManager.initialize(StoreRepository())
            BasketEvents.addListener(NoOpBasketListener())
            ConfigHolder.register(
                "creditcard", RealmStoreValueCardCleaner()
            )
            Menu2.setRepository(ProductRepository())
            AppSession.setBasketService(OloBasketService(""))
            FavoriteOrderService.setDataSource(OrderRepository())
            ItemCountManager.setCache(ItemCountCache())
            // AuthManager receives the injected user and delivery address repositories under the
            // name olo.
            AuthManager.initialize(
                userRepository, deliveryAddressRepository, "olo"
            )
            DrabeLioApiClient.getInstance().init(
                context, getString(R.string.drabelioApiUrl), false
            )
            // The Olo client and the DrabeLio client share one OkHttpClient and the same
            // RetryInterceptor instance.
            DrabeLioApiClient.getInstance().configure(
                httpClient, retryInterceptor
            )
            RecommendationServiceFactory.configure(
                apiConfiguration.appClientId, RecommendationServiceFactory.Platform.DrabeLio
            )
            // Wraps runBackgroundTasks so the favorites cache reset can be started from the user
            // observation.
            val logInObserver : () -> Unit = {
                runBackgroundTasks()
            }
            // Blocks its calling thread until StartupRunner.runSteps completes.
            val logOutObserver : () -> Unit = {
                runBlocking {
                    logOutUseCase.runSteps()
                }
            }
            // The user stream is subscribed on the Rx io scheduler, with events going to a
            // CompositeAction built from the login and logout callbacks; the subscription is kept
            // in disposables.
            disposables.add(userRepository.observeUser().subscribeOn(Schedulers.io())
                .subscribe(CompositeAction(
                    LogInObserver(logInObserver),
                    LogOutObserver(
                        logOutObserver
                    )
                )))

        } catch (ex: Exception) {
            Logger.log.exception(ex)
        }
    }

    private fun placeholder() {

    }

    // Moves the stored Olo and Galberia tokens into the user repository, then clears the old database.
    private fun runStartupTasks() {
        // The inner catch logs only the exception message, and the finally empties the legacy
        // database whether or not the copy succeeded; an error from deleteAll itself propagates to
        // onCreate.
        try {
            try {
                runBlocking {
                    withContext(Dispatchers.IO) {
                        // A user with an olo token and no galberia token, for example, yields a
                        // map holding only the olo entry.
                        val user = userDatabase.get()
                        val tokens = LinkedHashMap<String, String>()
                        // Only non-null tokens go into the map, in insertion order olo then
                        // galberia; an empty map skips setAuthTokens, and any failure there is
                        // swallowed by runCatching.
                        user?.oloToken?.token?.let { tokens["olo"] = it }
                        user?.galberiaToken?.token?.let { tokens["galberia"] = it }
                        if (tokens.isNotEmpty()) {
                            runCatching {
                                userRepository.storeTokens(tokens)
                            }
                        }
                    }
                }
            } catch (exception: Exception) {
                Logger.log.debug(exception.message)
            }
        } finally {
            runBlocking {
                withContext(Dispatchers.IO) {
                    userDatabase.deleteAll()
                }
            }
        }
    }

    /**
     * Refreshes loyalty data with FetchConfig.all when the user is signed in; runCatching drops
     * any failure, and runBlocking keeps onCreate waiting until the call ends.
     */
    private fun syncLoyaltyStatus() {
        runBlocking {
            runCatching {
                if (userRepository.isSignedIn()) {
                    _appLoyaltyRepository.refreshLoyalty(FetchConfig.all)
                }
            }
        }
    }

    /**
     * Looked up again on every access through ApplicationUserDatabase.getDatabase, using the
     * stored application instance.
     */
    private val userDatabase: UserDao
        get() = ApplicationUserDatabase.getDatabase(_appContext).getUserDao()

    @Deprecated("Get dependencies through HILT instead of AppComponent")
    val applicationComponent: LegacyAppComponent
        get() = _applicationComponent

    /**
     * Public accessors over the injected fields, read by the companion getters and by the
     * AuthManager setup.
     */
    val userRepository: UserRepository
        get() = _userRepository

    val deliveryAddressRepository: DeliveryAddressRepository
        get() = _deliveryAddressRepository

    fun getImageBaseUrl(): String? = imageBaseUrl

    /**
     * Only stores the url; imageBaseUrlOrDefault returns it from its next read on.
     */
    fun setImageBaseUrl(url: String) {
        imageBaseUrl = url
        Logger.log.debug("Image base URL set: $url")
    }

}
