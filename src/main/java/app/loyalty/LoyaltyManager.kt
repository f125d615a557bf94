/*
 * Keeps one loyalty state for the signed-in user, stored in preferences and built from several
 * repositories (balance and offers, history, messages, challenges), and publishes it as an
 * Observable. refreshLoyalty stores the user first, then runs the requested fetches concurrently.
 * Each fetch writes only its own fields through updateState, whose mutex serializes
 * read-modify-write so that parallel fetches do not drop each other's changes. The class also
 * shows push notifications on a channel chosen from the payload, and passes redemption, check-in
 * and mark-read calls to their services.
 */
package app.loyalty

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.inject2.LoyaltyRepository
import app.galberia.challenge.ChallengeRepository
import app.galberia.checkin.GalberiaBarCodeCheckin
import app.galberia.checkin.CheckinService
import com.seltatix.drabelio.sdk.galberia.errors.GalberiaHttpException
import com.seltatix.nomnomsdk.auth.DrabeLioUser
import resource.Resource
import app.user.UserRepository
import java.io.IOException
import app.json.GsonProvider
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger
import ui.MessageRepository
import app.galberia.offers.AuthApi
import app.galberia.offers.ReadAction
import galberia.GalberiaMessage
import galberia.GalberiaChallenge
import galberia.GalberiaUserBalanceResponse
import app.galberia.redemption.BankedCurrencyRedemption
import app.galberia.redemption.RedemptionService
import resources.R
import app.json2.GsonJsonConverter
import storage.PreferencesValueHolder
import app.json2.ValueHolder
import rx.Observable

class LoyaltyManager(
    private val context: Context,
    private val userRepository: UserRepository,
    private val loyaltyRepository: LoyaltyRepository,
    private val redemptionRepository: RedemptionService,
    private val checkinRepository: CheckinService,
    private val messagesRepository: MessageRepository,
    private val challengesRepository: ChallengeRepository,
    private val offersRepository: AuthApi,
    private val intentFactory: PendingIntentSource,
    private val offerEnhancer: OffersRefresher?
) {

    /**
     * SupervisorJob keeps one failed fetch from cancelling its siblings or the scope. The failure
     * still reaches refreshLoyalty through awaitAll, while the other fetches keep running and may
     * still write state.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Guards only the get-transform-set sequence in updateState; plain loyaltyStorage.get() calls
     * elsewhere read without it.
     */
    private val stateMutex = Mutex()

    /**
     * State is persisted in preferences, and a default AppLoyaltyState is used when nothing has been
     * stored yet.
     */
    private val loyaltyStorage: PreferencesValueHolder<AppLoyaltyState> = PreferencesValueHolder(
        context,
        LOYALTY_STORAGE,
        AppLoyaltyState::class.java,
        AppLoyaltyState(),
        GsonJsonConverter(GsonProvider.gson)
    )

    /**
     * Throws IllegalStateException when no user is signed in, before any network call is made.
     */
    private fun requireLoggedIn() {
        check(userRepository.isSignedIn()) { "User should be logged in." }
    }

    private fun showCampaignNotification(messageData: Map<String, String>) {
        val channelData = ChannelData(
            name = context.getString(R.string.galberia_campaign_channel_name),
            description = context.getString(R.string.galberia_campaign_channel_description),
            id = context.getString(R.string.galberia_campaign_channel_id)
        )
        showNotification(channelData, messageData) { intentFactory.contentIntent }
    }

    private fun showNotification(
        channelData: ChannelData,
        messageData: Map<String, String>,
        createOnClickIntent: () -> PendingIntent?
    ) {
        Logger.log("showGenericNotification(...)")

        // A payload without an "alert" entry shows nothing and creates no channel. A missing
        // "title" leaves the notification without a title.
        val message = messageData["alert"] ?: return

        // Runs on every notification; creating a channel with an id that already exists is
        // allowed.
        createChannel(channelData)

        val notificationBuilder = NotificationCompat.Builder(context, channelData.id)
            .setContentText(message)
            .setContentTitle(messageData["title"])
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSmallIcon(R.drawable.notification_small_icon)
            .setAutoCancel(true)

        // When the factory returns null, the notification is still shown but has no tap action.
        createOnClickIntent()?.let { pendingIntent ->
            notificationBuilder.setContentIntent(pendingIntent)
        }

        // A random id keeps a new notification from replacing earlier ones, except on the rare
        // chance that two ids collide.
        NotificationManagerCompat.from(context).notify(
            Random.nextInt(),
            notificationBuilder.build()
        )
    }

    private fun showReplyNotification(messageData: Map<String, String>) {
        val channelData = ChannelData(
            name = context.getString(R.string.galberia_reply_channel_name),
            description = context.getString(R.string.galberia_reply_channel_description),
            id = context.getString(R.string.galberia_reply_channel_id)
        )

        showNotification(channelData, messageData) { intentFactory.deleteIntent }
    }

    private fun showTransactionNotification(messageData: Map<String, String>) {
        val channelData = ChannelData(
            name = context.getString(R.string.galberia_transactions_channel_name),
            description = context.getString(R.string.galberia_transactions_channel_description),
            id = context.getString(R.string.galberia_transactions_channel_id)
        )

        showNotification(channelData, messageData) { intentFactory.actionIntent }
    }

    /**
     * Only the first progress entry is used. With no entries, progress becomes 0 of 0.
     */
    private fun mapPunchCard(card: GalberiaUserBalanceResponse.PunchCards): AppChallengeDetails {
        return AppChallengeDetails(
            name = card.name,
            description = card.description.toString(),
            progress = ChallengeProgress(
                completed = card.progress.firstOrNull()?.completedSteps?.toInt() ?: 0,
                total = card.progress.firstOrNull()?.totalSteps?.toInt() ?: 0
            ),
            pastCompletions = card.pastCompletions.toInt(),
            challengeStatus = card.challengeStatus
        )
    }

    // Applies the change under the lock and stamps the update time; the stored state is read after unlocking.
    private suspend fun updateState(transform: (AppLoyaltyState) -> AppLoyaltyState): AppLoyaltyState {
        stateMutex.withLock {
            loyaltyStorage.setValue(
                transform(loyaltyStorage.get())
                    .copy(updatedAtMs = System.currentTimeMillis())
            )
        }
        // This read is outside the lock, so the returned state may already include changes that
        // another fetch made after this one unlocked.
        return loyaltyStorage.get()
    }

    private fun createChannel(channelData: ChannelData) {
        // Channels exist only from API 26 (O). On older versions the channel id given to the
        // builder has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelData.id,
                channelData.name,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply { description = channelData.description }

            context.getSystemService(NotificationManager::class.java)
                .createNotificationChannel(channel)
        }
    }

    private suspend fun fetchChallenges(): List<GalberiaChallenge> =
        challengesRepository.fetchSummary().challenges

    private suspend fun refreshState(
        user: AppLoyaltyUser,
        fetchConfig: FetchConfig
    ): AppLoyaltyState {
        // The user is stored before any fetch, so observeState switches to Success at once, still
        // holding the older data.
        updateState { it.copy(user = user) }

        // The individual results are discarded, and the state is read again afterwards so it holds
        // every fetch's writes. If no flag in fetchConfig is set, only the user changes.
        buildFetchTasks(fetchConfig).awaitAll()

        return loyaltyStorage.get()
    }

    private suspend fun applyRoyaltyProgress(): AppLoyaltyState {
        val challenges: List<GalberiaChallenge>
        // The summary fetch runs with the manager scope's context, which includes
        // Dispatchers.Default.
        withContext(scope.coroutineContext) {
            challenges = fetchChallenges()
        }

        // Picks the first challenge whose miscellaneous field equals the key. If none matches,
        // that detail is not fetched and the stored value is kept.
        val royaltyId = challenges
            .firstOrNull { it.miscellaneous == ROYALTY_CHALLENGE_KEY }
            ?.id

        val rewardId = challenges
            .firstOrNull { it.miscellaneous == LIMITED_PROMO_CHALLENGE_KEY }
            ?.id

        // Runs one after the other: the royalty challenge is fetched and stored first, then the
        // limited promotion, each with its own updateState.
        royaltyId?.let { applyChallenge(it) }
        rewardId?.let { applyRewardDetail(it) }

        return loyaltyStorage.get()
    }

    private suspend fun loadLoyaltyState(): AppLoyaltyState {
        val serverState = loyaltyRepository.fetchBalance()

        // Null rewards are dropped before mapping, so the offers list never holds nulls.
        val mappedOffers = serverState.rewards.filterNotNull().map { it.toOffer() }

        // Without an enhancer, or if it returns null, the offers are stored exactly as mapped.
        val resolvedOffers = offerEnhancer?.refreshOffers(mappedOffers) ?: mappedOffers

        // burgerChallenge comes from the first punch card, and it is set to null when the response
        // has no punch cards.
        return updateState {
            it.copy(
                bankedCurrencyAmount = serverState.accountBalance.bankedCurrency,
                loyaltyPointsAmount = serverState.accountBalance.redeemablePoints,
                offers = resolvedOffers,
                burgerChallenge = serverState.punchCards
                    .firstOrNull()
                    ?.let(::mapPunchCard),
                pointsBalance = serverState.accountBalance.pointsBalance
            )
        }
    }

    private suspend fun applyChallenge(challengeId: Int): AppLoyaltyState {
        val challenge = challengesRepository.fetchChallengeById(challengeId)

        return updateState {
            it.copy(burgerChallenge = challenge.toChallengeDetails())
        }
    }

    private suspend fun loadHistory(): AppLoyaltyState {
        val transactions = loyaltyRepository.fetchTransactions()

        // Replaces the stored history with the full fetched list; nothing is appended.
        return updateState {
            it.copy(
                history = transactions.map { tx -> tx.toHistoryItem() },
            )
        }
    }

    private suspend fun applyRewardDetail(challengeId: Int): AppLoyaltyState {
        val data = challengesRepository.fetchChallengeById(challengeId)

        return updateState {
            it.copy(limitedPromoChallenge = data.toChallengeDetails())
        }
    }

    private suspend fun applyMessages(): AppLoyaltyState {
        val messages = messagesRepository.getMessages()

        return updateState {
            it.copy(messages = messages)
        }
    }

    // Starts the requested fetches concurrently in the manager's scope.
    private fun buildFetchTasks(
        fetchConfig: FetchConfig
    ): List<Deferred<AppLoyaltyState>> {
        // Each async starts at once. Adding to the list only records the handle, so all selected
        // fetches run at the same time. Example: messages and history both set gives two tasks.
        return buildList {
            if (fetchConfig.messages) add(scope.async { applyMessages() })
            if (fetchConfig.ballanceAndOffers) add(scope.async { loadLoyaltyState() })
            if (fetchConfig.history) add(scope.async { loadHistory() })
            if (fetchConfig.challenges) add(scope.async { applyRoyaltyProgress() })
        }
    }

    /**
     * Marks the messages as read on the server, then reloads the message list into the state so
     * observers see the change.
     */
    suspend fun saveMessages(message: Array<GalberiaMessage>) {
        messagesRepository.markMessagesRead(message)
        applyMessages()
    }

    @Throws(GalberiaHttpException::class, IOException::class)
    suspend fun markOffersRead(rewardsIdList: String?, userNotificationsIdList: String?) {
        offersRepository.markAsRead(
            rewardsIdList,
            userNotificationsIdList,
            ReadAction.READ_THROUGH_APP
        )
    }

    /**
     * Any state with no user, such as the default one from empty preferences, is reported as
     * Resource.Empty.
     */
    fun observeState(): Observable<Resource<AppLoyaltyState>> =
        loyaltyStorage.observe().map { state ->
            when {
                state.user != null -> Resource.Success(state)
                else -> Resource.Empty
            }
        }

    /**
     * Needs a signed-in user. The amount goes into the request unchanged, and service errors reach
     * the caller.
     */
    suspend fun requestRedemption(amount: Double): AppRedemptionDetails {
        requireLoggedIn()
        val redemption = BankedCurrencyRedemption(amount)
        val voucher = redemptionRepository.redeem(redemption)
        return voucher.toRedemptionDetails()
    }

    /**
     * Needs a signed-in user. Errors from checkIn are not caught here.
     */
    suspend fun checkInByBarcode(barcode: String): CheckinResult {
        requireLoggedIn()

        val checkin = GalberiaBarCodeCheckin(barcode, true)
        val checkinResult = checkinRepository.checkIn(checkin)

        return checkinResult.toCheckinResult()
    }

    /**
     * Does the same as saveMessages, but for a single message.
     */
    suspend fun saveMessage(message: GalberiaMessage) {
        messagesRepository.markMessageRead(message)
        applyMessages()
    }

    /**
     * Unlike the redemption and check-in calls, this one relies on the user properties instead of
     * requireLoggedIn. The state is returned after all requested fetches finish, and the first
     * failure among them is rethrown.
     */
    suspend fun refreshLoyalty(fetchConfig: FetchConfig): AppLoyaltyState {
        // checkNotNull throws IllegalStateException when there is no user. The cast throws
        // ClassCastException for any user type other than DrabeLioUser.
        val user = (checkNotNull(userRepository.getUserProperties()) {
            "User should be logged in."
        } as DrabeLioUser).toUserProfile()

        return refreshState(user, fetchConfig)
    }

    fun handleSfmcNotification(messageData: Map<String, String>) {
        // Payloads whose "_sid" is not "SFMC" are ignored. A notification_type that is missing or
        // unknown falls through to the reply channel.
        if (messageData["_sid"] == "SFMC") {
            when (messageData["notification_type"]) {
                "campaign" -> showCampaignNotification(messageData)
                "transaction" -> showTransactionNotification(messageData)
                else -> showReplyNotification(messageData)
            }
        }
    }

    /**
     * The two challenge keys are compared with each challenge's miscellaneous field in
     * applyRoyaltyProgress.
     */
    companion object {
        private const val LOYALTY_STORAGE = "loyalty_storage"
        private const val ROYALTY_CHALLENGE_KEY = "royalty_progress"
        private const val LIMITED_PROMO_CHALLENGE_KEY = "limited_promotion"
    }
}
