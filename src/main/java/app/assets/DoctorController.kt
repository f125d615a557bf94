/*
 * Drives a diagnostic doctor screen: it holds the current session, summary and product, and runs
 * queues of DoctorAction steps that show, hide or destroy PXDoctorActivity, switch tabs, and save,
 * load or reset summaries. Most entry points build a short action list and pass it to
 * processActions. That method takes one action at a time and advances only through a continuation,
 * so hiding, showing and popups pause the queue until their callback fires. UI work is moved onto
 * the main looper. The launching flag blocks mode and order dispatch while a show or hide is in
 * progress. Summaries persist through DoctorPrefs as JSON, guarded by a stored version marker.
 */
package app.assets

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity
import app.doctor.DoctorListener
import app.doctor.DoctorPopupType
import app.doctor.PopupStyle
import res.Ids
import app.tabs.AccountTab
import app.tabs.DoctorRequiredEvent
import app.tabs.FeedTab
import app.tabs.GiftCardsTab
import app.tabs.HomeTab
import app.tabs.LocationTab
import app.tabs.ProfileTab
import app.tabs.RewardsTab
import app.tabs.SupportTab
import app.tabs.TabSpec
import app.tabs.WalletTab
import app.summary.DoctorAction
import app.summary.DoctorSession
import app.summary.DoctorSummary
import app.summary.NativeResults
import app.summary.WebViewResults
import session2.SessionsCloseLambda
import app.prefs.DoctorPrefs
import app.prefs.LogLevel
import java.util.Date
import org.json.JSONObject

/**
 * Constructing an instance starts the flow: after setting up state, init asks the asset cache to
 * prepare and then opens the doctor, so each new instance launches the screen once assets report
 * back.
 */
class DoctorController(sessionKey: String, @JvmField val context: Context) : DoctorListener {
    /**
     * Serves as a completion callback that does nothing, so openDoctor gets a non-null callback
     * when no follow-up is wanted.
     */
    data object NoOpCallback : () -> Unit {
        override fun invoke() {
        }
    }

    companion object {
        /**
         * Holds a Context in a static field, which is why the lint warning about leaking it is
         * suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: DoctorController? = null

        fun openDoctorWithNoOp(controller: DoctorController) {
            controller.openDoctor(NoOpCallback)
        }

        fun showDoctorOnMain(controller: DoctorController, onShown: (() -> Unit)?) {
            controller.showDoctor(onShown)
        }

        /**
         * Marks both the summary and the session closed, which satisfies any tab whose
         * requiredEvents include CLOSED. Only from AccountTab does it then move on to
         * GiftCardsTab. The flags are set first because applyState reads summary.closed when that
         * tab is applied.
         */
        fun markSummaryDone(controller: DoctorController) {
            controller.summary.closed = true
            controller.session.closed = true
            val tab = controller.session.state
            if (tab is AccountTab) {
                controller.submitAction(DoctorAction(GiftCardsTab()))
            }
        }

        fun hideDoctorOnMain(controller: DoctorController, onHidden: (() -> Unit)?) {
            controller.hideDoctor(onHidden)
        }

        /**
         * Order matters: the ProfileTab action is handled before SHOW_DOCTOR, which then pauses
         * the queue until the show callback runs.
         */
        fun showSummaryDoctor(controller: DoctorController) {
            controller.processActions(
                arrayListOf(
                    DoctorAction(ProfileTab()),
                    DoctorAction(DoctorActionType.SHOW_DOCTOR)
                )
            )
        }

        fun showAccountSummaryDoctor(controller: DoctorController) {
            controller.processActions(
                arrayListOf(
                    DoctorAction(ProfileTab()),
                    DoctorAction(DoctorActionType.SHOW_DOCTOR)
                )
            )
        }

        /**
         * Same pattern as showSummaryDoctor, but the tab queued before SHOW_DOCTOR is SupportTab.
         */
        fun showFrameworkTestDoctor(controller: DoctorController) {
            controller.processActions(
                arrayListOf(
                    DoctorAction(SupportTab()),
                    DoctorAction(DoctorActionType.SHOW_DOCTOR)
                )
            )
        }

        fun showFrameworkTestDoctorAlt(controller: DoctorController) {
            controller.processActions(
                arrayListOf(
                    DoctorAction(SupportTab()),
                    DoctorAction(DoctorActionType.SHOW_DOCTOR)
                )
            )
        }
    }

    /**
     * Outlives summary resets: resetSummary copies createdFromOnCreate and closed from it into
     * each fresh summary.
     */
    @JvmField
    var session: DoctorSession = DoctorSession(sessionKey)

    @JvmField
    var summary: DoctorSummary = DoctorSummary()

    /**
     * Kept equal to summary.product by setProduct; LOAD_PREVIOUS_SUMMARY sets both from the stored
     * summary.
     */
    @JvmField
    var product: ProductType? = null

    /**
     * True from startActivity until the show callback runs, and during a hide until its
     * completion; processNextAction and processPendingAction do nothing while it is set.
     */
    @JvmField
    var launching: Boolean = false

    @JvmField
    val assetLoader: AssetCache = AssetCache(context)

    /**
     * resetSummary runs before checkCreatedFromOnCreate, so the fresh summary first copies the
     * session's old createdFromOnCreate; the check then overwrites both, leaving them equal.
     */
    init {
        session.init(sessionKey)
        migrateDoctorVersion()
        PXDoctorActivity.e.c(this)
        resetSummary()
        checkCreatedFromOnCreate()

        // On failure a KILL_APP action is submitted, which ends the process. Otherwise the doctor
        // is opened through a post to the main looper, which keeps the launch on the main thread
        // whichever thread runs this callback.
        assetLoader.prepare { success ->
            if (!success) {
                println("[EvreRen] Failed to load the Doctor App's assets. Please follow the instructions in the integration guide: https://docs.evreren.com/pxconsole/docs/android-how-to-verify-the-integration-in-your-app-with-the-sdk-v3)")
                submitAction(DoctorAction(DoctorActionType.KILL_APP))
            }
            Handler(Looper.getMainLooper()).post {
                openDoctor(null)
            }
        }
    }

    /**
     * Posting puts the closed flags and any resulting tab change on the main thread.
     */
    fun markSummaryDoneOnMain() {
        Handler(Looper.getMainLooper()).post {
            markSummaryDone(this)
        }
    }

    /**
     * Acts only while the state is RewardsTab. When nativeResults is null, the callbacksCalled
     * flag is skipped but the ProfileTab navigation is still posted.
     */
    fun showBotDefenderSummary() {
        if (!isBotDefender()) return
        summary.nativeResults?.callbacksCalled = true
        Handler(Looper.getMainLooper()).post {
            showSummaryDoctor(this)
        }
    }

    /**
     * Needs both a RewardsTab state and the ACCOUNT_DEFENDER product. For example, with state
     * RewardsTab but product BOT_DEFENDER, it returns without touching outgoingURLsReported.
     */
    fun showAccountDefenderSummary() {
        if (!isBotDefender()) return
        if (product != ProductType.ACCOUNT_DEFENDER) return

        summary.nativeResults?.outgoingURLsReported = true
        Handler(Looper.getMainLooper()).post {
            showAccountSummaryDoctor(this)
        }
    }

    /**
     * Acts only while the state is WalletTab. It records challengeDismissed on the web view
     * results, if any, then posts the SupportTab navigation.
     */
    fun showWebViewSummary() {
        if (!isAccountDefender()) return
        summary.webViewResults?.challengeDismissed = true
        Handler(Looper.getMainLooper()).post {
            showFrameworkTestDoctor(this)
        }
    }

    /**
     * Needs the ACCOUNT_DEFENDER product and a WalletTab state before it sets mobileDataSet and
     * posts the alternate SupportTab navigation.
     */
    fun showAccountWebViewSummary() {
        if (product != ProductType.ACCOUNT_DEFENDER) return
        if (!isAccountDefender()) return

        summary.webViewResults?.mobileDataSet = true
        Handler(Looper.getMainLooper()).post {
            showFrameworkTestDoctorAlt(this)
        }
    }

    // A stored summary from another doctor version is dropped.
    fun migrateDoctorVersion() {
        // Any stored version other than "2.0", including none on a first run, clears the previous
        // summary before the marker is written, so readPreviousSummary does not see a summary
        // stored before the marker changed.
        if (DoctorPrefs.read(
                LogLevel.DOCTOR_VERSION,
                session.context
            ) != "2.0"
        ) {
            DoctorPrefs.write(
                null,
                LogLevel.PREVIOUS_DOCTOR_SUMMARY,
                session.context
            )
            DoctorPrefs.write(
                "2.0",
                LogLevel.DOCTOR_VERSION,
                session.context
            )
        }
    }

    /**
     * Captures the current call stack with a throwaway Exception and checks whether the text of
     * any frame contains "onCreate". That tells whether this controller is being built inside such
     * a call; the substring match also accepts names like onCreateView.
     */
    fun checkCreatedFromOnCreate() {
        val createdFromOnCreate = Exception().stackTrace.any { element ->
            element.toString().contains("onCreate")
        }
        session.createdFromOnCreate = createdFromOnCreate
        summary.createdFromOnCreate = createdFromOnCreate
    }

    /**
     * Dispatches the state's mode value; 0 means there is nothing to do.
     */
    override fun processNextAction() {
        if (launching) return
        val currentMode = session.state.mode
        if (currentMode != 0) {
            dispatchActionType(currentMode)
        }
    }

    /**
     * Maps 1 to a show or hide toggle, picking HIDE_DOCTOR when PXDoctorActivity.f is set and
     * SHOW_DOCTOR otherwise. Maps 2 to HomeTab and 3 to hide then kill; values above 3 do nothing.
     * For 3, the queue becomes HIDE_DOCTOR, KILL_APP, DESTROY_DOCTOR after processActions appends
     * its destroy step.
     */
    fun dispatchActionType(type: Int) {
        when (type) {
            1 -> {
                val action = if (PXDoctorActivity.f != null) {
                    DoctorActionType.HIDE_DOCTOR
                } else {
                    DoctorActionType.SHOW_DOCTOR
                }
                submitAction(DoctorAction(action))
            }

            2 -> {
                submitAction(DoctorAction(HomeTab()))
            }

            3 -> {
                processActions(
                    arrayListOf(
                        DoctorAction(DoctorActionType.HIDE_DOCTOR),
                        DoctorAction(DoctorActionType.KILL_APP)
                    )
                )
            }

            0 -> throw NullPointerException()
        }
    }

    /**
     * Same gating as processNextAction, but reads the state's order value instead of mode.
     */
    override fun processPendingAction() {
        if (launching) return
        val currentOrder = session.state.order
        if (currentOrder != 0) {
            dispatchActionType(currentOrder)
        }
    }

    /**
     * The completion lambda is stored before the activity starts; it clears launching and then
     * runs onShown. FLAG_ACTIVITY_NEW_TASK is needed because context need not be an Activity, and
     * Android rejects startActivity from a non-Activity context without it.
     */
    fun showDoctor(onShown: (() -> Unit)?) {
        PXDoctorActivity.i = {
            launching = false
            onShown?.invoke()
        }
        val intent = Intent(context, PXDoctorActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
        launching = true
    }

    fun setProduct(productType: ProductType?) {
        product = productType
        summary.product = productType
    }

    /**
     * Wraps one action in a list so it goes through the same queue rules, including the
     * hide-then-destroy step.
     */
    fun submitAction(action: DoctorAction) {
        processActions(arrayListOf(action))
    }

    /**
     * A tab is applied only when every required event holds: CLOSED holds only once summary.closed
     * is set, and any other event counts as met. If the tab is not ready, the call returns
     * silently and session.state keeps its old tab.
     */
    fun applyState(newState: TabSpec) {
        val isReady = newState.requiredEvents.all { event ->
            when (event) {
                DoctorRequiredEvent.CLOSED -> summary.closed
                else -> true
            }
        }
        if (!isReady) return

        session.state = newState
        PXDoctorActivity.g = newState
        PXDoctorActivity.f?.U()
        // runBlocking blocks the calling thread until the SessionsCloseLambda block finishes, so
        // applyState does not return before it completes.
        kotlinx.coroutines.runBlocking(block = SessionsCloseLambda(null))
    }

    /**
     * launching stays true until the hide completion runs. With no activity set, the callback runs
     * at once so the action queue still advances.
     */
    fun hideDoctor(onHidden: (() -> Unit)?) {
        val activity = PXDoctorActivity.f
        if (activity != null) {
            launching = true
            activity.P(false) {
                launching = false
                onHidden?.invoke()
            }
        } else {
            onHidden?.invoke()
        }
    }

    /**
     * Showing touches UI, so a call from another thread is posted to the main looper; on the main
     * thread it runs immediately.
     */
    fun openDoctor(onShown: (() -> Unit)?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showDoctor(onShown)
        } else {
            Handler(Looper.getMainLooper()).post {
                showDoctorOnMain(this, onShown)
            }
        }
    }

    fun getAssetLoader(): AssetCache {
        return assetLoader
    }

    /**
     * Mirrors openDoctor for hiding, running directly on the main thread and posting otherwise.
     */
    fun hideDoctorOnUi(onHidden: (() -> Unit)?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            hideDoctor(onHidden)
        } else {
            Handler(Looper.getMainLooper()).post {
                hideDoctorOnMain(this, onHidden)
            }
        }
    }

    /**
     * Decided by the current tab type, not by product: RewardsTab counts here, and WalletTab
     * counts for isAccountDefender.
     */
    fun isBotDefender(): Boolean {
        return session.state is RewardsTab
    }

    fun isAccountDefender(): Boolean {
        return session.state is WalletTab
    }

    /**
     * The exported flag is set through the queue first. That branch continues synchronously, so
     * the flag is already true when the share sheet opens. If PXDoctorActivity.f is null, the flag
     * is still set but nothing is shared.
     */
    fun shareSummary() {
        submitAction(DoctorAction(DoctorActionType.SET_EXPORTED_FOR_CURRENT_SUMMARY))

        PXDoctorActivity.f?.let { activity ->
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, summary.toJson().toString())
                type = "text/plain"
            }
            activity.startActivity(Intent.createChooser(shareIntent, null))
        }
    }

    /**
     * Loads the stored summary, then switches to LocationTab. When readPreviousSummary returns
     * null, the current summary stays but the tab still changes.
     */
    fun loadPreviousSummary() {
        processActions(
            arrayListOf(
                DoctorAction(DoctorActionType.LOAD_PREVIOUS_SUMMARY),
                DoctorAction(LocationTab())
            )
        )
    }

    /**
     * Stamps the current date into the summary, stores its JSON, then switches to LocationTab.
     */
    fun saveCurrentSummary() {
        processActions(
            arrayListOf(
                DoctorAction(DoctorActionType.SAVE_CURRENT_SUMMARY),
                DoctorAction(LocationTab())
            )
        )
    }

    /**
     * Builds a new summary object instead of clearing fields, copying only createdFromOnCreate and
     * closed from the session. It clears the exported flag and product, then applies FeedTab
     * subject to that tab's required events.
     */
    fun resetSummary() {
        val freshSummary = DoctorSummary().apply {
            createdFromOnCreate = session.createdFromOnCreate
            closed = session.closed
        }
        summary = freshSummary
        session.summaryExported = false
        setProduct(null)
        applyState(FeedTab())
    }

    /**
     * Returns null when nothing is stored.
     */
    fun readPreviousSummary(): DoctorSummary? {
        val rawSummary = DoctorPrefs.read(LogLevel.PREVIOUS_DOCTOR_SUMMARY, session.context)
            ?: return null
        // This parse sits outside the try, so a stored string that is not valid JSON makes this
        // method throw instead of returning null.
        val json = JSONObject(rawSummary)
        return try {
            // A missing or null date gives a null date. Any missing top-level field such as uuid,
            // or an unparsable date, makes the whole method return null through the outer catch.
            val date = if (!json.isNull("date")) DoctorSummary.dateFormat.parse(json.getString("date")) else null
            val uuid = json.getString("uuid")
            val startOnLaunchOK = json.getBoolean("startOnLaunchOK")
            val vidOK = json.getBoolean("vidOK")
            // Nested summaries are stored as JSON strings inside the object, so they are read with
            // getString and parsed again. A bad nested summary becomes null without discarding the
            // rest.
            val nativeResults = if (!json.isNull("nativeSummary")) {
                val nativeJson = JSONObject(json.getString("nativeSummary"))
                try {
                    NativeResults(
                        nativeJson.getBoolean("headersOK"),
                        nativeJson.getBoolean("responseHandlerCalled"),
                        nativeJson.getBoolean("mobileChallengeOK"),
                        nativeJson.getBoolean("challengeShown"),
                        nativeJson.getBoolean("challengeDismissed"),
                        nativeJson.getBoolean("callbacksCalled"),
                        nativeJson.getBoolean("deviceFPWasSent"),
                        nativeJson.getBoolean("userIdReported"),
                        nativeJson.getBoolean("outgoingURLsReported"),
                        nativeJson.getBoolean("additionalDataSet"),
                        nativeJson.getBoolean("additionalDataReported")
                    )
                } catch (_: Exception) {
                    null
                }
            } else {
                null
            }
            val webViewResults = if (!json.isNull("webViewSummary")) {
                val webViewJson = JSONObject(json.getString("webViewSummary"))
                try {
                    WebViewResults(
                        webViewJson.getBoolean("webViewSynced"),
                        webViewJson.getBoolean("challengeShown"),
                        webViewJson.getBoolean("challengeDismissed"),
                        webViewJson.getBoolean("mobileDataSet")
                    )
                } catch (_: Exception) {
                    null
                }
            } else {
                null
            }
            // Product strings other than the two known ones map to null instead of failing.
            val storedProduct = if (!json.isNull("product")) {
                when (json.getString("product")) {
                    "bot defender" -> ProductType.BOT_DEFENDER
                    "account defender" -> ProductType.ACCOUNT_DEFENDER
                    else -> null
                }
            } else {
                null
            }
            DoctorSummary(uuid, date, startOnLaunchOK, vidOK, nativeResults, webViewResults, storedProduct)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Runs actions one by one. Each branch either calls continuation to recurse on the rest of the
     * same list, or hands it to an asynchronous show, hide or popup that resumes the queue later.
     * KILL_APP and unlisted types end the chain.
     */
    fun processActions(actions: ArrayList<DoctorAction>) {
        // A hidden doctor is destroyed once the remaining actions are done.
        val hasHide = actions.any { it.type == DoctorActionType.HIDE_DOCTOR }
        // For example, [HIDE_DOCTOR, APPLY_STATE] becomes [HIDE_DOCTOR, APPLY_STATE,
        // DESTROY_DOCTOR]. A list already ending in DESTROY_DOCTOR gets no second one, so later
        // recursive calls never append again.
        val lastDestroy = actions.lastOrNull()?.type == DoctorActionType.DESTROY_DOCTOR
        if (hasHide && !lastDestroy) {
            actions.add(DoctorAction(DoctorActionType.DESTROY_DOCTOR))
        }

        if (actions.isEmpty()) return

        // removeFirst mutates the caller's list, so the continuation only sees the actions that
        // remain.
        val nextAction = actions.removeFirst()
        val continuation: () -> Unit = {
            processActions(actions)
        }

        when (nextAction.type) {
            DoctorActionType.APPLY_STATE -> {
                // A missing tab skips the state change but still continues.
                nextAction.tab?.let { applyState(it) }
                continuation()
            }

            DoctorActionType.HIDE_DOCTOR -> {
                hideDoctorOnUi(continuation)
            }

            DoctorActionType.DESTROY_DOCTOR -> {
                PXDoctorActivity.f?.finish()
                continuation()
            }

            DoctorActionType.SHOW_DOCTOR -> {
                openDoctor(continuation)
            }

            DoctorActionType.SHOW_POPUP -> {
                val popupType = nextAction.popupType
                val handled = if (popupType != null) {
                    val callbackWithoutArgs = { continuation() }
                    // The !! makes PXDoctorActivity.f a precondition for any popup with a type; if
                    // it is null, this throws.
                    val activity = PXDoctorActivity.f!!
                    // The continuation is stored in PXDoctorActivity.j and the method returns, so
                    // the remaining actions wait until that stored lambda is invoked.
                    PXDoctorActivity.j = callbackWithoutArgs
                    val title = when (popupType) {
                        DoctorPopupType.SUMMARY_NATIVE -> "Native framework test"
                        DoctorPopupType.SUMMARY_WEBVIEW -> "Web view framework test"
                    }
                    val subtitle = when (popupType) {
                        DoctorPopupType.SUMMARY_NATIVE -> "Start navigating your native app screens"
                        DoctorPopupType.SUMMARY_WEBVIEW -> "Start navigating your web view pages"
                    }

                    activity.findViewById<View>(Ids.popupOverlay).visibility = View.VISIBLE
                    activity.findViewById<ImageView>(Ids.popupIcon).visibility = View.VISIBLE
                    activity.findViewById<TextView>(Ids.popupTitle).apply {
                        visibility = View.VISIBLE
                        text = title
                    }
                    activity.findViewById<TextView>(Ids.popupSubtitle).apply {
                        visibility = View.VISIBLE
                        text = subtitle
                    }
                    activity.S(true, PopupStyle.FRAMEWORK_TEST)
                    true
                } else {
                    // A null popupType shows nothing and continues immediately.
                    false
                }

                if (handled) {
                    return
                }
                continuation()
            }

            DoctorActionType.RESET_NATIVE_SUMMARY -> {
                // Starts fresh native results but carries over the session's record of whether the
                // device fingerprint and user id were already sent.
                val nativeSummary = NativeResults().apply {
                    deviceFPWasSent = session.deviceFPSent
                    userIdReported = session.userIdSent
                    additionalDataSet = DoctorSession.defaultValue
                }
                summary.nativeResults = nativeSummary
                continuation()
            }

            DoctorActionType.RESET_WEBVIEW_SUMMARY -> {
                summary.webViewResults = WebViewResults()
                continuation()
            }

            DoctorActionType.SAVE_CURRENT_SUMMARY -> {
                // The date is set before serializing so the stored JSON carries the save time.
                summary.date = Date()
                DoctorPrefs.write(
                    summary.toJson().toString(),
                    LogLevel.PREVIOUS_DOCTOR_SUMMARY,
                    session.context
                )
                continuation()
            }

            DoctorActionType.LOAD_PREVIOUS_SUMMARY -> {
                // Both summary and product are replaced, keeping them aligned the way setProduct
                // would.
                readPreviousSummary()?.let { previous ->
                    summary = previous
                    product = previous.product
                }
                continuation()
            }

            DoctorActionType.SET_EXPORTED_FOR_CURRENT_SUMMARY -> {
                session.summaryExported = true
                continuation()
            }

            DoctorActionType.PERFORM_RESET -> {
                resetSummary()
                continuation()
            }

            DoctorActionType.KILL_APP -> {
                // The process ends here, so any actions after KILL_APP never run.
                android.os.Process.killProcess(android.os.Process.myPid())
            }

            else -> {
                // Unknown action type — stop processing
            }
        }
    }

    /**
     * Finishes the activity, if any, and reopens the doctor 1000 ms later with the no-op callback,
     * so the new launch does not start in the same pass as the finish.
     */
    override fun closeDoctor() {
        PXDoctorActivity.f?.finish()
        Handler(Looper.getMainLooper()).postDelayed({
            openDoctorWithNoOp(this)
        }, 1000L)
    }
}
