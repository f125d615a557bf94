/*
 * Bottom sheet that lists the transaction's saved payment methods, followed by a row for choosing
 * another method.
 */
package payment.ui

import resources.StringIds
internal class PaymentMethodsFragment : BottomSheetFragment() {

    override val titleRes: Int = StringIds.payment_methods_title
    override val isFullHeight: Boolean = true

    override fun createAdapter(): PaymentMethodAdapter {
        val viewModel = viewModel()
        val context = requireContext()
        val items = viewModel.buildSavedMethodItems(context, viewModel().model.savedPaymentMethods)
        // Clears the saved selection and preselects the accepted type only when exactly one
        // exists, otherwise null, then navigates on with the model.
        val otherMethodsAction: () -> Unit = {
            val model = viewModel().model
            model.selectSavedMethod(null)
            model.savedMethodSelected = false
            model.selectedType = model.acceptedMethods.singleOrNull()
            navigator().navigateTo(model)
        }

        return PaymentMethodAdapter(items).apply {
            otherPaymentMethodsAction = otherMethodsAction
        }
    }

    companion object

}
