/*
 * Drives the card-number step of a card form, with the number typed by hand or filled in by
 * card.io or Google Wallet card recognition. Every change to the number goes through
 * updateCardNumber. It clears the CVV and expiry inputs held in the parent fragment's
 * CvvViewModel, works out the card type from the number's prefix, may move the step on to
 * DATE_CVV, and pushes the values that changed into CardScanViewModel. Observers registered in
 * onActivityCreated and onCreateOptionsMenu carry those LiveData values back to the input field,
 * the logo row, the message text and the menu items. Views are bound in onCreateView before any
 * observer touches them, and the text watcher is attached in onResume.
 */
package app.cardscan

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.IntentSenderRequest
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.payment2.WebPaymentViewModel
import cardform.CardNumberInput
import cardform.CardTypeInfo
import cardform.CvvViewModel
import ch.datatrans.payment.creditcard.DateAutofillEditText
import ch.datatrans.payment.creditcard.PlaceholderTextField
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import com.google.android.gms.wallet.PaymentCardRecognitionResult
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import java.util.Calendar
import resources.ColorIds
import app.account2.IdRes
import res.LayoutIds
import resources.MenuIds
import resources.StringIds
import viewutils.requestAccessibilityFocus

/**
 * Fragment where the user enters the credit card number, by hand or with a card scanner.
 */
class CreditCardFragment : androidx.fragment.app.Fragment(), ScannerListener {

    /**
     * Bound in onCreateView; every observer and callback below assumes that has already happened.
     */
    lateinit var cardNumberInput: PlaceholderTextField
    val cardViewModel: WebPaymentViewModel by androidx.fragment.app.activityViewModels()
    /**
     * Scoped to the parent fragment, so this step shares the selected type, expiry, CVV input and
     * current step with the fragment that owns it.
     */
    val parentViewModel: CvvViewModel by androidx.fragment.app.viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Scoped to this fragment; holds the LiveData mirrored onto the input field, logo row and
     * menu.
     */
    val cardInputViewModel: CardScanViewModel by viewModels()
    lateinit var logosView: LinearLayout
    lateinit var logoMessage: TextView

    fun scheduleFocusInput() {
        // The 400 ms delay lets the layout settle before focus is requested, and the inner post
        // opens the keyboard one message later, after focus has been applied.
        cardNumberInput.postDelayed({
            cardNumberInput.requestFocus()

            // Show the keyboard once the input has focus
            cardNumberInput.post {
                val window = requireActivity().window
                val windowInsetsController =
                    androidx.core.view.WindowInsetsControllerCompat(window, window.decorView)
                windowInsetsController.show(WindowInsetsCompat.Type.ime())
            }

        }, 400L)
    }

    fun observeLogos() {
        parentViewModel.logosLocalMediaData.observe(viewLifecycleOwner) {
            // Children are rebuilt in the same order as the logo list, so child i shows logo i;
            // applyLogoVisibility relies on that index match.
            logosView.removeAllViews()
            for (logo in it) {
                val logoView =
                    requireActivity().layoutInflater.inflate(
                        LayoutIds.logo_cell,
                        logosView,
                        false
                    ) as ImageView
                logoView.setImageResource(logo)
                logoView.clipToOutline = true
                logosView.addView(logoView)
            }
            // Newly inflated logo views start visible, so the current filter is applied again
            // after each rebuild.
            applyLogoVisibility(cardInputViewModel.cvcLengths.value)
        }
    }

    fun observeViewModels() {
        cardInputViewModel.splitSize.observe(viewLifecycleOwner) {
            cardNumberInput.setDividerSpaces(it)
        }

        cardInputViewModel.maxLength.observe(viewLifecycleOwner) {
            cardNumberInput.setMaxLength(it)
        }

        cardInputViewModel.hintLength.observe(viewLifecycleOwner) {
            cardNumberInput.setHintLength(it)
        }

        with(cardInputViewModel) {
            cardNumberText.observe(viewLifecycleOwner) {
                // The update methods below only set cardNumberText when the value differs, so when
                // the watcher fires again after this setText, the round trip stops once the model
                // number matches.
                cardNumberInput.setText(it)
            }

            cvcLengths.observe(viewLifecycleOwner) {
                // cvcLengths holds the card type's supported logos. Filtering is skipped until
                // observeLogos has inflated the children, because getChildAt would return null
                // before then.
                if (logosView.childCount > 0) {
                    applyLogoVisibility(it)
                }
            }

            cardTypeIcon.observe(viewLifecycleOwner) {
                showLogoMessage(it)
            }
        }
    }

    /**
     * Shows only the logos contained in [supportedLogos]. Without such a list, every logo except
     * the default one is shown.
     */
    fun applyLogoVisibility(supportedLogos: List<Int>?) {
        // Example with logos A, B and the default logo. A null list shows A and B and hides the
        // default, a list of [A] shows only A, and an empty list hides all three.
        parentViewModel.logosLocalMediaData.value?.forEachIndexed { index, logo ->
            val view = logosView.getChildAt(index)
            val defaultColor =
                supportedLogos == null && logo != CardTypeInfo.defaultLogoResource
            val customColor = supportedLogos != null && supportedLogos.contains(logo)
            view.isVisible = defaultColor || customColor
        }
    }

    /**
     * This [ScannerListener] callback informs that a credit card has been detected with card.io.
     * The number is taken over as a finished user input and a valid expiry date is filled in.
     */
    override fun onCardScanned(creditCard: CreditCard) {
        // The expiry is set after updateCardNumber, because that method clears the expiry input.
        updateCardNumber(creditCard.cardNumber, true)

        if (creditCard.isExpiryValid) {
            val expirationDate = formatExpiry(creditCard.expiryMonth, creditCard.expiryYear)
            parentViewModel.expiryInput.setText(expirationDate)
        }
    }

    /**
     * This [ScannerListener] callback informs that a credit card has been detected from Google Wallet
     * API. The number is taken over as a finished user input and an expiry date that is not in the
     * past is filled in.
     */
    override fun onCardRecognized(creditCard: PaymentCardRecognitionResult) {
        updateCardNumber(creditCard.pan, true)

        creditCard.creditCardExpirationDate?.let {
            // A month outside 1..12 is ignored and the expiry input stays empty.
            if (it.month in 1..12) {
                val now = Calendar.getInstance()
                val currYear = now.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, hence the +1.
                val currMonth = now.get(Calendar.MONTH) + 1

                // A later year is accepted. In the current year the month must be at least the
                // current month, so month 5 is rejected when the current month is 6, while month 6
                // is accepted.
                val isValidDate: Boolean =
                    it.year >= currYear && (it.year != currYear || it.month >= currMonth)

                if (isValidDate && it.year >= currYear) {
                    parentViewModel.expiryInput.setText(
                        formatExpiry(it.month, it.year)
                    )
                }
            }
        }
    }

    /**
     * Helper to build card expiration date for CVV fragment. Ex: (month: 9, year: 2029) -> 0929
     */
    fun formatExpiry(month: Int, year: Int) = String.format("%02d%s", month, year.toString().takeLast(2))

    /**
     * Observe the [cardNumberInput] and update View model whenever input is changed.
     */
    private fun observeCardNumberInput() {
        // Each edit is treated as typed input (forceInvalid false), so the step only moves on once
        // the number is complete.
        cardNumberInput.setAfterTextWatcher {
            updateCardNumber(it.toString(), false)
        }
    }

    /**
     * Helper to update number throughout this fragment lifecycle, including the next input trigger
     */
    fun updateCardNumber(cardNumber: String, forceInvalid: Boolean) {
        // Empty the cvc input
        parentViewModel.cardInput.let {
            // Card number has changed, so reset the input
            it.hasError = false
            // Any change to the number clears the CVV text and its error flag, and the line after
            // clears the expiry too. This runs on every keystroke and on every scan.
            it.setText("")
        }
        parentViewModel.expiryInput.setText("")

        // The card type is chosen from the number's prefix, matched against the parent's
        // cardTypeList.
        val spans = PaymentMethodType.getPaymentMethodTypesByPrefix(cardNumber, parentViewModel.cardTypeList)
        val typeInfo = CardTypeInfo(spans)

        parentViewModel.selectedType = CardNumberInput(cardNumber, typeInfo)

        // Move on to the date and CVV step once this step is complete
        if (parentViewModel.selectedType.isComplete.value!! || parentViewModel.selectedType.isValid() && forceInvalid) {
            // Since && binds tighter than ||, the step moves on when the number is complete, or
            // when it is valid and came from a scanner. The !! throws if isComplete has no value
            // yet.
            parentViewModel.currentStep.value = CvvViewModel.FieldStep.DATE_CVV
        }

        // Set desired cvc length depending on the card type
        if (parentViewModel.selectedType.isValid()) {
            parentViewModel.setCvvLength(parentViewModel.selectedType.cardType.cvvLength)
            // isCvvOptional is only overwritten when the card method and its flag are both
            // non-null; otherwise the previous setting stays.
            parentViewModel.selectedType.cardType.cardMethod?.isCvvOptional?.let { isCvvOptional ->
                parentViewModel.cardInput.isCvvOptional = isCvvOptional
            }
        }

        // Only push the values that changed to the input view model
        val numberModel = parentViewModel.selectedType
        val cardType = numberModel.cardType
        with(cardInputViewModel) {
            // The checks avoid re-notifying observers with equal values. For cardNumberText, they
            // also stop the setText and watcher loop described above.
            if (cardNumberText.value != numberModel.number) {
                cardNumberText.value = numberModel.number
            }
            if (maxLength.value != cardType.lengthRange.end) {
                maxLength.value = cardType.lengthRange.end
            }
            if (hintLength.value != cardType.lengthRange.start) {
                hintLength.value = cardType.lengthRange.start
            }
            if (splitSize.value != cardType.dividerSpaces) {
                splitSize.value = cardType.dividerSpaces
            }
            if (cvcLengths.value != cardType.supportedLogos) {
                cvcLengths.value = cardType.supportedLogos
            }
            if (cardTypeIcon.value != numberModel.logoMessageRes.value) {
                cardTypeIcon.value = numberModel.logoMessageRes.value
            }
            // These two are set on every call, so the menu observers run each time even when
            // nothing changed.
            nextItemEnabled.value = numberModel.isValid()
            nextItemVisibility.value = numberModel.nextVisible
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are registered here, after onCreateView has bound the views and
        // viewLifecycleOwner exists.
        cardViewModel.enableNextButton(true)

        cardViewModel.setFloatingButtonText(getString(StringIds.payment2_card_number_input_title))
        observeViewModels()
        observeLogos()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The activity's inflater is used here, not the one passed in.
        requireActivity().menuInflater.inflate(MenuIds.payment2_menu_card_input, menu)

        val nextItem: MenuItem = menu.findItem(IdRes.menu_next)
        val scannerItem: MenuItem = menu.findItem(IdRes.menu_scanner)

        observeMenuItems(nextItem, scannerItem)

        super.onCreateOptionsMenu(menu, inflater)
    }

    fun observeMenuItems(nextItem: MenuItem, scannerItem: MenuItem) {
        cardInputViewModel.nextItemVisibility.observe(viewLifecycleOwner) {
            nextItem.isVisible = it
        }

        cardInputViewModel.nextItemEnabled.observe(viewLifecycleOwner) {
            nextItem.isEnabled = it
            val baseColor = ContextCompat.getColor(requireContext(), ColorIds.payment2_menu_item)
            // The same base colour is fully opaque (255) when enabled and about half transparent
            // (128) when disabled.
            val color = if (nextItem.isEnabled)
                ColorUtils.setAlphaComponent(baseColor, 255)
            else
                ColorUtils.setAlphaComponent(baseColor, 128)

            // toString drops any earlier span, so one colour span always covers the whole title.
            SpannableString(nextItem.title.toString()).also { spannable ->
                spannable.setSpan(ForegroundColorSpan(color), 0, spannable.length, 0)
                nextItem.title = spannable
            }
        }

        cardInputViewModel.scannerItemVisibility.observe(viewLifecycleOwner) {
            scannerItem.isVisible = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        val view = inflater.inflate(LayoutIds.payment2_fragment_payment_card_default, container, false)
        cardNumberInput = view.findViewById(IdRes.cardInput)
        logosView = view.findViewById(IdRes.logosView)
        logoMessage = view.findViewById(IdRes.logoMessage)

        scheduleFocusInput()
        // Accessibility focus is requested after 1000 ms, later than the 400 ms keyboard focus in
        // scheduleFocusInput.
        requestAccessibilityFocus(cardNumberInput, 1000L)

        // Setup the expiration date field to allow auto fill
        val expirationDateInput = view.findViewById<DateAutofillEditText>(IdRes.expiryInput)
        // Wires the expiry field that accepts autofill to AutofillExpiryWatcher, and a second
        // expiry field to ExpiryWatcher, both given this fragment.
        expirationDateInput.setDate(true)

        expirationDateInput.addTextChangedListener(AutofillExpiryWatcher(this))

        val expirationDateField = view.findViewById<AppCompatEditText>(IdRes.expiryViewFill)
        expirationDateField.addTextChangedListener(ExpiryWatcher(this))
        return view
    }

    override fun onDestroy() {
        // Hides the keyboard that scheduleFocusInput opened, so it does not stay up after the
        // fragment is gone.
        WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView
        ).hide(WindowInsetsCompat.Type.ime())
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The text watcher is attached on resume, after the view and its observers exist, so that
        // updateCardNumber runs against bound views.
        observeCardNumberInput()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        with(cardInputViewModel) {
            // The view model outlives the view, so these two sources are detached from
            // scannerItemVisibility when the view goes away.
            scannerItemVisibility.removeSource(scannerHelper.scannerAvailable)
            scannerItemVisibility.removeSource(nextItemVisibility)
        }
    }

    /**
     * Gives the scanner code a fragment to take its Context from, as in listener.getFragment()
     * below.
     */
    override fun getFragment() = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cardInputViewModel.setupScanner(this, requireContext())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            IdRes.menu_next -> {
                // check throws IllegalStateException if the selected number is not valid. The
                // item's enabled state follows the same isValid result through nextItemEnabled.
                check(parentViewModel.selectedType.isValid())
                parentViewModel.currentStep.value = CvvViewModel.FieldStep.DATE_CVV
                true
            }
            IdRes.menu_scanner -> {
                cardInputViewModel.scannerHelper.apply {
                    // Google Wallet card recognition is preferred, card.io is the fallback, and
                    // when neither is available nothing is launched, though the click still counts
                    // as handled.
                    if (googleWalletAvailable) {
                        cardRecognitionLauncher.launch(
                            IntentSenderRequest.Builder(pendingIntent).build()
                        )
                    } else if (ocrEnabled) {
                        // Configure Card.io intent before launch
                        val scanIntent = Intent(listener.getFragment().requireContext(), CardIOActivity::class.java)
                        // card.io is asked to require an expiry, skip manual entry, the logo and
                        // the confirmation screen, keep the app theme and use the app's guide
                        // colour. Its result reaches onCardScanned.
                        scanIntent.putExtra("io.card.payment.requireExpiry", true)
                        scanIntent.putExtra("io.card.payment.suppressManual", true)
                        scanIntent.putExtra("io.card.payment.hideLogo", true)
                        scanIntent.putExtra("io.card.payment.suppressConfirmation", true)
                        scanIntent.putExtra("io.card.payment.keepApplicationTheme", true)
                        scanIntent.putExtra(
                            "io.card.payment.guideColor",
                            ContextCompat.getColor(
                                listener.getFragment().requireContext(),
                                ColorIds.payment2_guide_color
                            )
                        )
                        cardScanLauncher.launch(scanIntent)
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showLogoMessage(@StringRes messageId: Int?) {
        // A null message clears and hides the text; a message is shown and also announced for
        // accessibility, since it appears without focus moving.
        if (messageId != null) {
            logoMessage.setText(messageId)
            logoMessage.isVisible = true
            requireView().announceForAccessibility(requireContext().getString(messageId))
        } else {
            logoMessage.text = ""
            logoMessage.isVisible = false
        }

    }

    companion object

}
