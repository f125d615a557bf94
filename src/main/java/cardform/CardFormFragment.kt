/*
 * Hosts a two-step card entry form and keeps its entries in a view model shared with the parent
 * fragment, or with the activity when there is no parent. Once the view exists, the card and CVV
 * emitted by CvvViewModel are copied into CardInputViewModel. Card types and messages flow the
 * other way, from CardInputViewModel into CvvViewModel. Step changes from CvvViewModel swap the
 * child fragment, unless a CVV-only card is present, in which case only the CVV step is ever
 * shown.
 */
package cardform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.cardscan.CreditCardFragment
import app.text.ErrorMessage
import cardform.CvvViewModel.Step
import cardinput.CvvFragment
import ch.datatrans.payment.paymentmethods.Card
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import fragments.showFragment
import resources.R

/**
 * Card form that shows the card number step or the CVV step as a child fragment.
 */
class CardFormFragment : Fragment() {
    // Shared with the parent fragment, or with the activity when there is no parent fragment
    private val cardViewModel: CardInputViewModel by viewModels(ownerProducer = { parentFragment ?: requireActivity() })

    /**
     * The default owner is this fragment, so this model lives only as long as this form, unlike
     * cardViewModel.
     */
    private val detailsViewModel: CvvViewModel by viewModels()

    /**
     * Publishes the entered card to the shared model, where the parent or activity can read it.
     */
    private fun onCardChanged(card: Card) {
        cardViewModel.card.value = card
    }

    private fun onStepChanged(step: Step) {
        // Each emitted step replaces the child with a newly created fragment, so a child's state
        // is not carried across steps.
        childFragmentManager.showFragment(
            when (step) {
                Step.CARD_NUMBER -> CreditCardFragment()
                Step.DATE_CVV -> CvvFragment()
            }
        )
    }

    private fun onCvvChanged(cvv: String) {
        cardViewModel.cvv.value = cvv
    }

    private fun onCardTypesChanged(cardTypes: List<PaymentMethodType>) {
        detailsViewModel.setCardTypes(cardTypes)
    }

    /**
     * Relays messages from the shared model into the form's own model.
     */
    private fun onTextChanged(text: ErrorMessage) {
        detailsViewModel.textEvents.value = text
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.card_form_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeDetails()
        observeCardData()
    }

    private fun observeCardData() {
        cardViewModel.cardTypes.observe(viewLifecycleOwner) { onCardTypesChanged(it) }
        cardViewModel.text.observe(viewLifecycleOwner) { onTextChanged(it) }
    }

    private fun observeDetails() {
        // Checked once per view creation: for a CVV-only card the step observer is never attached,
        // which matches CvvViewModel emitting no initial step in that case.
        if (detailsViewModel.hasCvvOnlyCard()) {
            childFragmentManager.showFragment(CvvFragment())
        } else {
            detailsViewModel.stepEvents.observe(viewLifecycleOwner) { onStepChanged(it) }
        }
        // Card and CVV are relayed on both paths.
        detailsViewModel.cardEvents.observe(viewLifecycleOwner) { onCardChanged(it) }
        detailsViewModel.cvvEvents.observe(viewLifecycleOwner) { onCvvChanged(it) }
    }

    companion object
}
