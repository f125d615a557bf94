/*
 * Renders the home dashboard in one of three mutually exclusive layouts (guest, signed-in,
 * blackout), driven by LiveData from three fragment-scoped view models. The user LiveData picks
 * the guest or signed-in path, and the signed-in path then observes the blackout flag to choose
 * between the blackout and the regular signed-in layout. Loyalty data fills in the points balance
 * and progress bar, the offers list, the limited-promotion progress, and a one-time pass that
 * marks "$10 Reward" offers as read and shows the welcome dialog. onResume refetches loyalty
 * status (with challenges) and blackout status and re-arms that pass. The host activity must
 * implement NavigationListener, because most start-order buttons go through it.
 */
package com.seltatix.apps.stock.views.home.order.dashboard

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsTracker
import app.auth.method.Route
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.dashboard.BottomlessPerks
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.dashboard.DashboardViewModel
import com.seltatix.apps.stock.views.dashboard.DineInExclusiveDialog as OfferDetailsDialog
import com.seltatix.apps.stock.views.dashboard.TenDollarCelebrationDialog as WelcomeDialog
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel
import app.delivery2.PermissionChangeListener
import app.delivery2.isDineInExclusive
import app.databinding.FragmentDashboardHomeBinding
import app.account2.setColoredLinks
import app.account2.setLinkText
import logging.Logger
import app.loyalty.AppChallengeDetails
import app.loyalty.AppLoyaltyOffer
import app.loyalty.AppLoyaltyState
import app.loyalty.AppLoyaltyUser
import app.perks.ui.PerkAdapter
import perks.PerkInfo
import rewards.ProgressSpacingDecoration
import rewards.PromotionProgress
import rewards.PromotionProgressAdapter
import rewards.PromotionProgressState
import rewards.RewardsAdapter
import app.ui4.TextViewUtils
import app.drabelio.model.UserProfile
import app.order3.DateFormatter
import app.order3.AppSessionState
import app.order3.WebLinks
import app.order3.viewBinding
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.GlobalDirections

/**
 * Also receives DashboardOrdersCallbacks load notifications. Both handlers are empty here.
 */
class DashboardHomeFragment :
    HiltDashboardHomeFragment(R.layout.fragment_dashboard_home),
    DashboardOrdersCallbacks {

    /**
     * These three view models are scoped to this fragment, not shared with the activity.
     */
    private val orderDashboardViewModel by viewModels<OrderDashboardViewModel>()
    private val loyaltyViewModel by viewModels<AppLoyaltyViewModel>()
    private val dashboardViewModel by viewModels<DashboardViewModel>()
    private val args: DashboardHomeFragmentArgs by navArgs()
    /**
     * The binding is only usable between view creation and view destruction, so every helper that
     * touches it runs from a view-lifecycle observer or checks view/isAdded first.
     */
    private val binding by viewBinding(FragmentDashboardHomeBinding::bind)
    /**
     * Assigned in onAttach from the host context. Every start-order button, the logo click and the
     * blackout button call it.
     */
    lateinit var navigationListener: NavigationListener

    private lateinit var rewardsAdapter: RewardsAdapter
    @Inject
    lateinit var permissionsRepository: PermissionChangeListener
    @Inject
    lateinit var rewardRepository: RewardRepository

    private var progressAnimator: ValueAnimator? = null

    /**
     * Guards markOffersAsRead so that only one batch of mark-as-read requests runs per resume. It
     * is cleared in onResume and when the user turns out to be a guest.
     */
    private var markingOffers = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast failure is rethrown with a message naming the context, so a host that lacks
            // NavigationListener fails at attach time rather than on the first click.
            navigationListener = context as NavigationListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement NavigationListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the shared session flag to false each time this fragment is created.
        AppSessionState.locationReady = false
        progressAnimator = ValueAnimator()
        // Registers a lifecycle-aware helper with a dashboard config that makes the logo
        // clickable. A logo tap starts an order through navigationListener.
        lifecycle.addObserver(
            com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper(
                this,
                com.seltatix.stock.ui.dashboard.dashboardConfig {
                    setHasClickableLogo(true)
                    setOnLogoClicked {
                        navigationListener.onStartOrder()
                    }
                }
            )
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is handled locally first. The repository is then told which permission names
        // changed, so its listeners see the updated grant state.
        handlePermissionResult(requestCode, grantResults)
        permissionsRepository.onPermissionsChanged(*permissions)
    }

    override fun onResume() {
        super.onResume()
        // The challenges too: the limited promotion's progress is shown here.
        loyaltyViewModel.fetchLoyaltyStatus(includeChallenges = true)
        // Refreshes the value behind getBlackoutActive(), which bindGreeting observes to switch
        // between the blackout and signed-in layouts.
        orderDashboardViewModel.fetchBlackoutStatus()
        // Re-arms the mark-as-read pass, so offers can be marked again after each resume.
        markingOffers = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The buttons are wired before any data arrives. On API 33+ the notification permission
        // prompt runs on every view creation, and the perks grid is filled from a static list.
        bindClickListeners()
        requestNotificationPermission()
        setupPerksList(BottomlessPerks.getBottomlessPerks(requireContext()))

        dashboardViewModel.apply {
            userLiveData.observe(viewLifecycleOwner) { user ->
                user?.let {
                    val isGuest = it.userId.isNullOrEmpty()
                    if (isGuest) {
                        // Drops the blackout observer that bindGreeting may have added. Otherwise
                        // a later blackout value would replace the guest layout with the blackout
                        // or signed-in layout.
                        orderDashboardViewModel.getBlackoutActive().removeObservers(viewLifecycleOwner)
                        showGuestLayout(binding)
                        markingOffers = false
                        (activity as? DashboardActivity)?.handledKeys?.clear()
                    } else {
                        bindGreeting(it)
                    }
                }
            }
        }

        loyaltyViewModel.apply {
            loyaltyData.observe(viewLifecycleOwner) { res ->
                val rewards = res.data

                rewards?.let {
                    // The limited promo needs both a user and a challenge. Marking offers as read
                    // additionally needs a non-empty userId.
                    it.user?.let { user ->
                        it.limitedPromoChallenge?.let { limitedPromoDetails ->
                            handleLimitedPromo(limitedPromoDetails, user)
                        }
                        if (!user.userId.isNullOrEmpty()) markOffersAsRead(it)
                    }

                    // toInt() truncates any fractional balance, for example 42.9 becomes 42.
                    val pointsBalance = it.pointsBalance.toInt()
                    updatePointsDisplay(pointsBalance)
                    updatePointsLabel(pointsBalance)

                    binding.userInclude.rewardPointsInfo.setLinkText(
                        R.string.reward_description_link_text,
                        R.string.reward_description,
                        true
                    ) { WebLinks.openRewards(requireActivity()) }

                    // Only one of the empty-state card and the offers list is shown at a time.
                    setEmptyRewardsVisible(it.offers.isEmpty())

                    val shouldShowGrid = it.offers.isNotEmpty()
                    // A new adapter and layout manager are built on every emission before the
                    // offers are submitted. This is why setupRewardsList must run before
                    // submitOffers.
                    setupRewardsList(shouldShowGrid)
                    rewardsAdapter.submitOffers(it.offers)
                }
            }
        }

        binding.userInclude.noOffersItem.primaryCta.setOnClickListener {
            navigationListener.onStartOrder()
        }

        binding.userInclude.reorderButton.setOnClickListener {
            trackClick("REORDER")
            findNavController().navigate(GlobalDirections.dashboardReorder())
        }

        if (args.scrollToBottom) {
            // Asking the parent to focus the update-profile button makes the scroll container
            // bring it into view, which is how the scrollToBottom argument is honored.
            binding.userInclude.updateProfileButton.let { it.parent.requestChildFocus(it, it) }
        }
    }

    override fun onLoadStarted() {}

    override fun onLoadFinished() {}

    private fun requestNotificationPermission() {
        // Only API 33 (TIRAMISU) and later need POST_NOTIFICATIONS at runtime, so older versions
        // skip the prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun onNotificationPermissionResult(isGranted: Boolean) { }

    private fun bindClickListeners() {
        // Sign-up and log-in both pass Route.Home, the route the new activity is created with.
        binding.guestInclude.apply {
            joinNowButton.setOnClickListener {
                startActivity(SignUpActivity.createIntent(requireActivity(), Route.Home))
            }
            logInButton.setOnClickListener {
                startActivity(LogInActivity.createIntent(requireActivity(), Route.Home))
            }
            startOrderGuestButton.setOnClickListener { navigationListener.onStartOrder() }
        }

        binding.userInclude.apply {
            // Only the signed-in start-order button is tracked. The guest version is not.
            startOrderButton.setOnClickListener {
                trackClick("START ORDER")
                navigationListener.onStartOrder()
            }
            faqButton.setOnClickListener { WebLinks.openFaqs(requireActivity()) }
            perksItem.rewardsTermsApply.setOnClickListener { WebLinks.openRewardsTerms(requireActivity()) }
        }
    }

    private fun trackClick(clickText: String) {
        AnalyticsTracker.getInstance().logCtaClick(clickText)
    }

    private fun buildOfferLabel(action: String, offer: AppLoyaltyOffer): String {
        // The label is "<action> - <title>, <date as MM/dd/yyyy>". When the formatter returns null
        // or empty, the date part and its comma are left out.
        val expiration = DateFormatter.formatDate(offer.expirationTime, "MM/dd/yyyy")
        return if (!expiration.isNullOrEmpty()) {
            "$action - ${offer.title}, $expiration"
        } else {
            "$action - ${offer.title}"
        }
    }

    private fun showOfferDetails(offer: AppLoyaltyOffer) {
        OfferDetailsDialog.show(parentFragmentManager, offer)
    }

    /**
     * Shown only for a signed-in user, meaning one with a non-empty userId, read from the current
     * user value.
     */
    private fun showWelcomeDialog() {
        dashboardViewModel.userLiveData.value?.let {
            if (!it.userId.isNullOrEmpty()) {
                WelcomeDialog.show(parentFragmentManager)
            }
        }
    }

    // Marks unread "$10 Reward" offers as read once per session, skipping ids the activity already handled.
    private fun markOffersAsRead(loyaltyState: AppLoyaltyState) {
        // Once a batch has started, every later loyalty emission is ignored until onResume or a
        // guest state clears the flag.
        if (markingOffers) return

        // Keeps case-insensitive "$10 Reward" offers and groups them by id. A group is dropped if
        // any copy already has readAt set, or if the activity already handled that id. The rest
        // are flattened and filtered to unread copies. Example: A(unread), A(read), B(unread)
        // leaves only B.
        val unreadOffers = loyaltyState.offers.asSequence()
            .filter { it.title.equals("\$10 Reward", ignoreCase = true) }
            .groupBy { it.id }
            .filter { (id, offers) ->
                offers.none { it.readAt != null } &&
                    (activity as? DashboardActivity)?.handledKeys?.contains(id) != true
            }
            .flatMap { it.value }
            .filter { it.readAt == null }

        if (unreadOffers.isNotEmpty()) {
            // Set before the asynchronous request starts, so the refetch it triggers cannot start
            // a second batch or a second dialog.
            markingOffers = true
            val offerIds = unreadOffers.map { it.id }.distinct()
            (activity as? DashboardActivity)?.handledKeys?.addAll(offerIds)
            showWelcomeDialog()
            // The ids are sent as one comma-separated string, for example "B,C".
            val ids = unreadOffers.joinToString(",") { it.id }
            if (ids.isNotEmpty()) {
                // Launched in the fragment lifecycle scope. The status is refetched only after the
                // update succeeds, so readAt values come back populated. A failure is logged and
                // not rethrown, and markingOffers stays true until the next resume.
                lifecycleScope.launch {
                    try {
                        loyaltyViewModel.updateRewardsAndNotifications(ids)
                        loyaltyViewModel.fetchLoyaltyStatus()
                    } catch (e: Exception) {
                        Logger.error(e, "Failed to mark offers as read: ${e.message}")
                    }
                }
            }
        }
    }

    private fun showGuestLayout(binding: FragmentDashboardHomeBinding) {
        TextViewUtils.show(binding.guestInclude.guestLayout)
        TextViewUtils.hide(binding.userInclude.coreUserLayout)
    }

    /**
     * Unlike the guest layout, this also hides the blackout layout, because bindGreeting may
     * switch from blackout back to signed-in.
     */
    private fun showSignedInLayout(binding: FragmentDashboardHomeBinding) {
        TextViewUtils.hide(binding.guestInclude.guestLayout)
        TextViewUtils.show(binding.userInclude.coreUserLayout)
        TextViewUtils.hide(binding.blackoutInclude.blackoutUserLayout)
    }

    private fun bindGreeting(userProfile: UserProfile) {
        // Removing first keeps repeated user emissions from stacking several observers on the same
        // LiveData. true shows the blackout layout; false shows the signed-in layout with the
        // greeting.
        orderDashboardViewModel.getBlackoutActive().removeObservers(viewLifecycleOwner)
        orderDashboardViewModel.getBlackoutActive().observe(viewLifecycleOwner) { active ->
            if (active) {
                showBlackoutLayout(binding)
            } else {
                showSignedInLayout(binding)
                binding.userInclude.apply {
                    // The greeting string is formatted with the provider's welcomeMessage, and the
                    // name comes from the profile's first name.
                    userTitleText.text = resources.getString(
                        R.string.dashboard_greeting_message,
                        WelcomeMessageProvider(requireContext()).welcomeMessage
                    )
                    userName.text = userProfile.firstName
                }
            }
        }
    }

    private fun setupRewardsList(showGridLayout: Boolean) {
        // Returns quietly when detached, because the GridLayoutManager needs the activity as its
        // context.
        if (activity == null) return
        with(binding.userInclude) {
            if (showGridLayout) {
                offersRecyclerView.apply {
                    // Two columns. The span lookup reads rewardsAdapter when layout runs, so it
                    // sees the adapter assigned below. Positions at or beyond its itemCount take
                    // both columns, and every other position takes one.
                    val gridLayoutManager = GridLayoutManager(activity, 2)
                    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (position >= rewardsAdapter.itemCount) 2 else 1
                        }
                    }
                    layoutManager = gridLayoutManager
                }
            } else {
                offersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            }

            offersRecyclerView.apply {
                // The first callback always tracks and opens the details dialog. The second opens
                // details for dine-in-exclusive offers and starts an order for every other offer,
                // each with its own tracked label.
                rewardsAdapter = RewardsAdapter(
                    { offer ->
                        trackClick(buildOfferLabel("SEE DETAILS", offer))
                        showOfferDetails(offer)
                    },
                    { offer ->
                        if (offer.metaData.isDineInExclusive()) {
                            trackClick(buildOfferLabel("SEE DETAILS", offer))
                            showOfferDetails(offer)
                        } else {
                            trackClick(buildOfferLabel("START ORDER(+)", offer))
                            navigationListener.onStartOrder()
                        }
                    }
                )
                adapter = rewardsAdapter
            }
        }
    }

    private fun setupPerksList(perks: List<PerkInfo>) {
        with(binding.userInclude.perksItem.listBottomlessPerks) {
            // Perks are shown in a fixed two-column grid.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = PerkAdapter(perks)
        }
    }

    private fun setEmptyRewardsVisible(isVisible: Boolean) {
        with(binding.userInclude) {
            noOffersItem.rootLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
            // isVisible refers to the empty-state card. The offers list always gets the opposite
            // visibility.
            listOf(offersRecyclerView).forEach {
                it.visibility = if (isVisible) View.GONE else View.VISIBLE
            }
        }
    }

    private fun updatePointsLabel(pointsBalance: Int) {
        with(binding.userInclude) {
            // The suffix is "" only for a balance of exactly 1, and "s" otherwise, including 0.
            pointsLabel.text = context?.getString(
                R.string.pointsLabel,
                if (pointsBalance == 1) "" else "s"
            )

            // A zero balance uses the dedicated zero text. Otherwise the count is 100 minus the
            // balance: 40 gives 60 with "S", and 99 gives 1 with "".
            val remainingPointText = if (pointsBalance == 0) {
                context?.getString(R.string.remaining_points_zero_text)
            } else {
                val numPoints = 100 - pointsBalance
                val pluralSuffix = if (numPoints == 1) "" else "S"
                context?.getString(
                    R.string.remaining_points_text,
                    numPoints,
                    pluralSuffix
                )
            }

            // getString returns null through context when the fragment is detached. In that case
            // both text views are left as they were.
            if (remainingPointText == null) return

            if (pointsBalance == 0) {
                rewardRemainingPointText.text = remainingPointText
                rewardRemainingPointText.isAllCaps = true
            } else {
                val spannableString = SpannableString(remainingPointText)
                val start = remainingPointText.indexOf("\$10 Reward")
                // The highlighted phrase "$10 Reward" is 10 characters long, so end is start plus
                // 10. The spans are only applied when the phrase is found.
                val end = start + 10
                if (start != -1) {
                    val viewContext = requireContext()
                    val alkalineTypeface = ResourcesCompat.getFont(viewContext, R.font.alkaline_bold)
                    // The bold font is applied only if it loads, and size and color spans are
                    // added on top.
                    alkalineTypeface?.let { applyAlkalineFont(spannableString, it, start, end) }
                    val textSize = viewContext.resources.getDimensionPixelSize(R.dimen.text_size_20)
                    spannableString.setSpan(AbsoluteSizeSpan(textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(viewContext, R.color.red_light)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                rewardRemainingPointText.text = spannableString
            }
        }
    }

    private fun applyAlkalineFont(spannable: SpannableString, typeface: Typeface, start: Int, end: Int) {
        // The TypefaceSpan(Typeface) constructor exists only from API 28 (P), so older versions
        // get size and color but not the font.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spannable.setSpan(TypefaceSpan(typeface), start, end, 0)
        }
    }

    /**
     * All three labels start with the active color and then turn white once passed. Balance 50:
     * the 4 label turns white, while 50 and 100 stay active because 50 is not greater than 50.
     * Balance 100: all three turn white.
     */
    private fun updateMetricColors(pointsBalance: Int) {
        val activeColor = ContextCompat.getColor(requireContext(), R.color.red_darkest)
        val inactiveColor = ContextCompat.getColor(requireContext(), R.color.white)

        val metrics = listOf(4 to binding.userInclude.royaltyProgress.metric0,
            50 to binding.userInclude.royaltyProgress.metric50,
            100 to binding.userInclude.royaltyProgress.metric100)

        metrics.forEach { it.second.setTextColor(activeColor) }
        metrics.forEach { (value, textView) ->
            if (pointsBalance > value || (value == 100 && pointsBalance == 100)) {
                textView.setTextColor(inactiveColor)
            }
        }
    }

    private fun updateMilestoneIcons(pointsBalance: Int) {
        val icons = binding.userInclude.royaltyProgress
        // An icon is hidden when the burger would overlap it: 45 hides the 50 label, and 95 hides
        // the 100 label. A balance of 0, a negative balance, or one above 100 falls to the else
        // branch and hides the burger.
        val (showBurger, show50, show100) = when {
            pointsBalance in 1..9 -> Triple(false, true, true)
            pointsBalance in 10..40 -> Triple(true, true, true)
            pointsBalance in 41..60 -> Triple(true, false, true)
            pointsBalance in 61..90 -> Triple(true, true, true)
            pointsBalance in 91..100 -> Triple(true, true, false)
            else -> Triple(false, true, true)
        }
        setVisibleOrGone(icons.burgerIcon, showBurger)
        setVisibleOrGone(icons.metric50, show50)
        setVisibleOrGone(icons.metric100, show100)
    }

    private fun updateProgressBar(pointsBalance: Int) {
        if (view == null || !isAdded) return
        with(binding.userInclude.royaltyProgress) {
            if (pointsBalance > 0) {
                TextViewUtils.show(progressFill)
                // The fill width is the background width times balance/100. A 400 px background at
                // 25 gives 100 px. This only works after layout has measured progressBackground.
                val progressWidth = progressBackground.width * (pointsBalance / 100.0f)
                progressFill.layoutParams = (progressFill.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = progressWidth.toInt()
                }
            } else {
                TextViewUtils.hide(progressFill)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePointsDisplay(pointsBalance: Int) {
        // Keeps the bar and burger inside the drawable range. Balances 97, 98 and 99 are all drawn
        // as 96. Balance 1 becomes 1-(-3)=4, balance 2 becomes 4, and every other balance is
        // unchanged.
        fun calculatePointAdjustment(pointsBalance: Int): Int {
            return when {
                pointsBalance in 97..99 -> pointsBalance - 96
                pointsBalance == 1 -> -3
                pointsBalance == 2 -> -2
                else -> 0
            }
        }

        val adjustedPoints = pointsBalance - calculatePointAdjustment(pointsBalance)

        with(binding.userInclude) {
            pointsBalanceText.text = pointsBalance.toString() + " "
            // Posting defers the geometry work until after the next layout pass, when
            // progressBackground.width is non-zero.
            royaltyProgress.root.post {
                postProgressUpdate(adjustedPoints, pointsBalance)
            }
        }
    }

    /**
     * Adjusted points drive geometry; actual points drive icon visibility and colors. The icons
     * must be updated before positionBurgerIcon, which checks the burger's visibility.
     */
    private fun postProgressUpdate(adjustedPoints: Int, actualPoints: Int) {
        if (view == null || !isAdded) return
        updateProgressBar(adjustedPoints)
        updateMilestoneIcons(actualPoints)
        updateMetricColors(actualPoints)
        positionBurgerIcon(adjustedPoints)
    }

    private fun positionBurgerIcon(pointsBalance: Int) {
        if (view == null || !isAdded) return
        with(binding.userInclude.royaltyProgress) {
            if (burgerIcon.visibility == View.VISIBLE && pointsBalance > 0) {
                // The margin is the fill's end minus 65 px. A 400 px background at 50 gives
                // 200-65=135.
                val leftMargin = progressBackground.width * (pointsBalance / 100.0f) - 65.0f

                burgerIcon.layoutParams = (burgerIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.leftMargin = leftMargin.toInt()
                    rightMargin = 0
                    // The burger is anchored to the parent's top and start. The end constraint is
                    // cleared so only the left margin places it.
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                }
            }
        }
    }

    private fun setVisibleOrGone(view: View, state: Boolean) {
        view.run {
            if (state) {
                TextViewUtils.show(this)
            } else {
                TextViewUtils.hide(this)
            }
        }
    }

    fun refresh() {
        refreshContent()
    }

    private fun refreshContent() {}

    private fun handleLimitedPromo(limitedPromoDetails: AppChallengeDetails, user: AppLoyaltyUser) {
        user.createdAt?.let { accountCreationDate ->
            val createdAt = LocalDate.parse(accountCreationDate.toString())
            if (isLimitedPromoActive(createdAt, limitedPromoDetails)) showLimitedPromo(createdAt, limitedPromoDetails)
            else TextViewUtils.hide(binding.userInclude.limitedPromotionsContainer)
        }
    }

    private fun showLimitedPromo(accountCreationDate: LocalDate, limitedPromoDetails: AppChallengeDetails) {
        // The activity check is repeated here, so this method also stands alone.
        if (isLimitedPromoActive(accountCreationDate, limitedPromoDetails))  {
            TextViewUtils.show(binding.userInclude.limitedPromotionsContainer)

            binding.userInclude.promoTimeLeft.apply {
                // More than one day left uses the plural string. One day, or zero on the last day
                // of the window, uses the singular string.
                text = if (daysUntilPromoEnd(accountCreationDate) > 1) {
                    requireContext().resources.getString(R.string.rewards_limited_promo_time_left_plural, daysUntilPromoEnd(accountCreationDate))
                } else {
                    requireContext().resources.getString(R.string.rewards_limited_promo_time_left_singular, daysUntilPromoEnd(accountCreationDate))
                }
            }

            val progress = ArrayList<PromotionProgress>()
            binding.userInclude.promoValue.text = limitedPromoDetails.name
            binding.userInclude.promoDescription.text = limitedPromoDetails.description
            val userProgress = limitedPromoDetails.progress.completed
            val totalProgress = limitedPromoDetails.progress.total

            // One cell per step. With total 5 and completed 2 the cells are COMPLETED, COMPLETED,
            // INCOMPLETE, INCOMPLETE, INCOMPLETE. A total below 1 gives an empty list.
            for (i in 1..totalProgress) {
                if (i <= userProgress) {
                    progress.add(PromotionProgress(PromotionProgressState.COMPLETED))
                } else {
                    progress.add(PromotionProgress(PromotionProgressState.INCOMPLETE))
                }
            }

            binding.userInclude.promotionProgressRecyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                // This runs on every loyalty emission, so the spacing decoration is added only
                // once instead of accumulating.
                if (itemDecorationCount < 1) {
                    addItemDecoration(ProgressSpacingDecoration(requireContext().resources.getDimensionPixelSize(R.dimen.limited_promotion_progress_item_horizontal_spacing)))
                }
                adapter = PromotionProgressAdapter(progress)
            }

            binding.userInclude.apply {
                progressCount.text = requireContext().resources.getString(R.string.rewards_limited_promo_progress_text, userProgress, totalProgress)
            }
        }
    }

    private fun daysUntilPromoEnd(accountCreationDate: LocalDate): Long {
        // The window ends 35 days after account creation. The result goes negative once that day
        // has passed.
        val targetDateTime = accountCreationDate.plusDays(35)
        return ChronoUnit.DAYS.between(LocalDate.now(), targetDateTime)
    }

    private fun isLimitedPromoActive(accountCreationDate: LocalDate, limitedPromotionDetails: AppChallengeDetails): Boolean {
        var limitedPromotionActive = false
        // All four must hold: still within the window, not fully completed, never completed
        // before, and status not "unavailable".
        if (isWithinLimitedPromoWindow(accountCreationDate) &&
            limitedPromotionDetails.progress.completed < limitedPromotionDetails.progress.total &&
            limitedPromotionDetails.pastCompletions < 1 &&
            limitedPromotionDetails.challengeStatus != "unavailable") {
            limitedPromotionActive = true
        }
        return limitedPromotionActive
    }

    private fun isWithinLimitedPromoWindow(accountCreationDate: LocalDate): Boolean {
        // The end day itself still counts, since zero days left returns true.
        return ChronoUnit.DAYS.between(LocalDate.now(), accountCreationDate.plusDays(35)) >= 0
    }

    private fun showBlackoutLayout(binding: FragmentDashboardHomeBinding) {
        TextViewUtils.hide(binding.guestInclude.guestLayout)
        TextViewUtils.hide(binding.userInclude.coreUserLayout)
        TextViewUtils.show(binding.blackoutInclude.blackoutUserLayout)
        // The blackout button starts an order like the other start-order buttons, and the
        // description gets a white guest-relations link that opens the contact page.
        binding.blackoutInclude.blackoutButton.setOnClickListener { navigationListener.onStartOrder() }
        binding.blackoutInclude.blackoutDescription.setColoredLinks(R.string.blackout_dashboard_description_guest_relations, R.color.white, R.string.guest_relations to { WebLinks.openContact(requireActivity()) })
        val dateText = getString(R.string.may_19_21)
        val spannableInterval = SpannableStringBuilder(dateText)
        // Each suffix is styled only where it first occurs in the date string. A suffix that does
        // not appear leaves the text unchanged.
        applySuperscript("TH", spannableInterval, dateText)
        applySuperscript("ST", spannableInterval, dateText)
        binding.blackoutInclude.blackoutDate.text = spannableInterval
    }

    /**
     * Only the first occurrence is styled, as a superscript at 40% size.
     */
    private fun applySuperscript(type: String ,spanned: SpannableStringBuilder, text: String) {
        val superscriptSpan = SuperscriptSpan()
        val indexOfType = text.indexOf(type)

        if (indexOfType != -1) {
            spanned.setSpan(superscriptSpan, indexOfType, indexOfType + type.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            applyRelativeSize(type, spanned, text)
        }
    }

    /**
     * Called only after applySuperscript has found the index, so the index is never -1 here.
     */
    private fun applyRelativeSize(type: String,spanned: SpannableStringBuilder, text: String) {
        val relativeSizeSpan = RelativeSizeSpan(0.4f)
        val indexOfType = text.indexOf(type)
        spanned.setSpan(relativeSizeSpan, indexOfType, indexOfType + type.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Registered as a property initializer during construction, because registerForActivityResult
     * must be called before the fragment reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted->
        onNotificationPermissionResult(isGranted)
    }

    interface NavigationListener { fun onStartOrder() }

}
