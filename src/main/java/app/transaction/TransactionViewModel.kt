/*
 * Loads the payment methods for a transaction as soon as the view model is created and writes the
 * results into the shared TransactionModel. initialize runs fetchPaymentMethods in viewModelScope.
 * That call sends the mobile transaction request and parses it into an InitResponse. It then runs
 * availability checks on the device-dependent payment modules and copies the response fields into
 * transactionModel.options. Next it sets the offered payment methods, using applyPaymentResponse
 * for payments and alias-capable methods for registrations. Failures become dialog view states
 * whose retry runs initialize again and whose dismiss emits dismissEvents. Observers get the
 * updated model through transactionUpdateEvents only after every mutation has finished.
 */
package app.transaction

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.wallet.xml.MobileTransactionCall
import availability.PaymentMethodAvailability
import ch.datatrans.payment.exception.ModuleMissingException
import ch.datatrans.payment.exception.TransactionException
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import common.ModuleMissingMessage
import common.ServiceLocator
import common.createAvailabilityCheck
import common.optBooleanOrNull
import common.optIntOrNull
import common.optStringOrNull
import dialog.DialogType
import googlepay.GooglePayModule
import kotlinx.coroutines.launch
import model.Address
import model.BirthDate
import model.Customer
import model.ExtraOptions
import model.IntrumOptions
import model.PrefilledCard
import model.ShoppingCart
import model.SwissPassOptions
import app.payment5.TransactionModel
import network.api.http.error.ApiClient
import org.json.JSONException
import paymentapp.PaymentAppModule
import samsungpay.SamsungPayModule
import ui.DialogViewState
import ui.ViewState
import app.text.EventLiveData
import vipps.VippsModule
import vipps.VippsOptions
import javax.net.ssl.SSLException

/**
 * ViewModel for the transaction screen.
 */
internal class TransactionViewModel(
    application: Application,
    val transactionModel: TransactionModel
) : AndroidViewModel(application) {

    /**
     * Receives the error dialogs built in initialize's catch blocks.
     */
    val viewState = MutableLiveData<ViewState>()
    val transactionErrorEvents = EventLiveData<TransactionException>()
    val dismissEvents = EventLiveData<Unit>()
    val transactionUpdateEvents = EventLiveData<TransactionModel>()
    val loadingEvents = EventLiveData<Boolean>()

    /**
     * Starts loading at construction, so the fetch is already running when the factory returns the
     * instance.
     */
    init {
        initialize()
    }

    fun initialize() {
        // The loading flag is true only when no initialState was supplied, and it is cleared only
        // after fetchPaymentMethods finishes without throwing.
        loadingEvents.value = transactionModel.options.initialState == null
        // Running in viewModelScope cancels the fetch when the view model is cleared, and the
        // scope dispatches on the main thread, so the direct value assignments here and in
        // fetchPaymentMethods are allowed.
        viewModelScope.launch {
            try {
                fetchPaymentMethods()
                loadingEvents.value = false
            } catch (e: SSLException) {
                // The retry lambda calls initialize again, which repeats the whole request and
                // resets the loading flag.
                viewState.postValue(
                    ServiceLocator.sslErrorDialog(
                        { dismissEvents.value = Unit },
                        { initialize() }
                    )
                )
            } catch (e: ApiClient) {
                // error while fetching payment methods
                viewState.postValue(
                    ServiceLocator.networkErrorDialog(
                        { dismissEvents.value = Unit },
                        { initialize() }
                    )
                )
            } catch (e: JSONException) {
                // A response that cannot be parsed shows the same network error dialog as an
                // ApiClient failure.
                viewState.postValue(
                    ServiceLocator.networkErrorDialog(
                        { dismissEvents.value = Unit },
                        { initialize() }
                    )
                )
            } catch (e: ModuleMissingException) {
                // the module of the payment method is not included
                viewState.postValue(
                    DialogViewState(
                        DialogType.MODULE_MISSING,
                        ModuleMissingMessage(e.paymentMethodType)
                    ) { transactionErrorEvents.value = TransactionException(e.message.orEmpty()) }
                )
            } catch (e: Exception) {
                // This clause must stay last, because Kotlin picks the first matching catch, and
                // an earlier Exception clause would take over every specific case above.
                viewState.postValue(
                    ServiceLocator.errorDialog {
                        // A null exception message becomes an empty string, so the
                        // TransactionException always receives a non-null message.
                        transactionErrorEvents.value = TransactionException(e.message.orEmpty())
                    }
                )
            }
        }
    }

    /**
     * Retrieve the list of available payment methods based on transaction request parameters.
     */
    suspend fun fetchPaymentMethods() {
        // call mobile-transaction
        val apiClient = ServiceLocator.instance.apiClient()
        // Anything thrown by the request or by the parsing below propagates to the catch blocks in
        // initialize.
        val initialRequest = apiClient.execute(
            MobileTransactionCall(apiClient, transactionModel.transactionId(), transactionModel.requestData),
            "Unable to request initial transaction request."
        )

        // parse the response
        val response = InitResponse(
            initialRequest,
            transactionModel.transactionId(),
            transactionModel.sandbox.value
        )

        // generate availability checks based on available payment configs
        val paymentMethodHandlers = createPaymentMethodHandlers(response)

        // collect the payment methods whose check fails
        val unavailablePaymentMethods = paymentMethodHandlers
            .mapNotNull {
                // Keeps the type of each handler whose check fails, for example only the Vipps
                // type when every other check passes.
                if (it.isAvailable()) null else it.paymentMethodType
            }

        // populate the transaction options based on the response
        with(transactionModel.options) {
            config = response.config.value
            featureFlag = response.featureFlag.value
            secondaryFeatureFlag = response.secondaryFeatureFlag.value

            // Language is overwritten only when the key is present, whereas the easy fields below
            // are set to null when their key is missing.
            response.json.optStringOrNull("language")?.let { language = it }
            easyDescription = response.json.optStringOrNull("easyDescription")
            easyPaymentInfo = response.json.optStringOrNull("easyPaymentInfo")
            easyTitle = response.json.optStringOrNull("easyTitle")
            paysafecardMerchantClientId = response.json.optStringOrNull("paysafecardMerchantClientId")

            // A Customer is always assigned, even when every field in it is null.
            customer = Customer(
                uppCustomer = Address.fromJson(response.json, "uppCustomer"),
                uppCustomerBirthDate = response.json.optStringOrNull("uppCustomerBirthDate")?.let { BirthDate(it) },
                uppCustomerCellPhone = response.json.optStringOrNull("uppCustomerCellPhone"),
                uppCustomerCompanyRegisterNumber = response.json.optStringOrNull("uppCustomerCompanyRegisterNumber"),
                uppCustomerEmail = response.json.optStringOrNull("uppCustomerEmail"),
                uppCustomerFax = response.json.optStringOrNull("uppCustomerFax"),
                uppCustomerGender = response.json.optStringOrNull("uppCustomerGender"),
                uppCustomerId = response.json.optStringOrNull("uppCustomerId"),
                uppCustomerIpAddress = response.json.optStringOrNull("uppCustomerIpAddress"),
                uppCustomerLanguage = response.json.optStringOrNull("uppCustomerLanguage"),
                uppCustomerMobile = response.json.optStringOrNull("uppCustomerMobile"),
                uppCustomerPhone = response.json.optStringOrNull("uppCustomerPhone"),
                uppCustomerType = response.json.optStringOrNull("uppCustomerType")
            )

            // Intrum options are only created when at least one of their keys is present
            intrumOptions = if (IntrumOptions.Companion.Key.values().any { response.json.has(it.key) }) {
                IntrumOptions(
                    subPMethod = response.json.optStringOrNull("sub_pmethod"),
                    intrumCustomerEmailConfirmed = response.json.optBooleanOrNull("intrumCustomerEmailConfirmed"),
                    intrumCustomerInfo1 = response.json.optStringOrNull("intrumCustomerInfo1"),
                    intrumCustomerInfo2 = response.json.optStringOrNull("intrumCustomerInfo2"),
                    intrumDeliveryMethod = response.json.optStringOrNull("intrumDeliveryMethod"),
                    intrumDeviceFingerprintId = response.json.optStringOrNull("intrumDeviceFingerprintId"),
                    intrumPaperInvoice = response.json.optBooleanOrNull("intrumPaperInvoice"),
                    intrumRepaymentType = response.json.optIntOrNull("intrumRepaymentType"),
                    intrumRiskOwner = response.json.optStringOrNull("intrumRiskOwner"),
                    intrumSiteID = response.json.optStringOrNull("intrumSiteID"),
                    intrumVerifiedDocument1Type = response.json.optStringOrNull("intrumVerifiedDocument1Type"),
                    intrumVerifiedDocument1Number = response.json.optStringOrNull("intrumVerifiedDocument1Number"),
                    intrumVerifiedDocument1Issuer = response.json.optStringOrNull("intrumVerifiedDocument1Issuer"),
                    intrumCustomData = IntrumOptions.readIndexedValues(
                        response.json,
                        "intrumCustomData",
                        10
                    ),
                    intrumFirstRateAmount = response.json.optIntOrNull("intrumFirstRateAmount")
                )
            } else {
                // Assigning null here clears any Intrum options left over from an earlier state.
                null
            }

            // Both keys are required, so a card without swisspassZip gives a null swissPass.
            swissPass = response.json.optStringOrNull("swisspassCard")?.let { card ->
                response.json.optStringOrNull("swisspassZip")?.let { zip ->
                    SwissPassOptions(
                        card = card,
                        zip = zip
                    )
                }
            }

            // The card number from the response is kept as an alias of a prefilled card.
            prefilledCard = response.json.optStringOrNull("cardno")?.let { PrefilledCard(alias = it) }

            extraOptions = ExtraOptions.fromJson(response.json)

            val items = ShoppingCart.readItems(response.json)
            val shipping = Address.fromJson(
                response.json,
                "uppShipping"
            )
            val taxAmount = response.json.optStringOrNull("uppTaxAmount")
            // Any one of the three parts is enough to create a cart; for example, a response with
            // only uppTaxAmount gives a cart with an empty item list and no shipping.
            shoppingCart = if (items.isNotEmpty() || shipping != null || taxAmount != null) {
                ShoppingCart(
                    items = items,
                    shipping = shipping,
                    taxAmount = taxAmount
                )
            } else {
                null
            }

            // Vipps options are always created, and the mobile number is read again from
            // uppCustomerMobile.
            vippsOptions = VippsOptions(
                paymentText = response.json.optStringOrNull("vippsPaymentText"),
                mobile = response.json.optStringOrNull("uppCustomerMobile")
            )
        }
        // set the payment methods depending on the kind of transaction
        if (response.isPaymentTransaction.value) {
            // For payment transactions, a saved method already chosen on the model takes
            // precedence over the response's method list.
            applyPaymentResponse(response, unavailablePaymentMethods)
        } else {
            with(transactionModel) {
                // Registrations offer only methods with alias support that also passed the
                // availability checks.
                registrationDetails = response.registrationDetails.value
                setPaymentMethods(response.paymentMethods()
                    .filter {
                        it.hasAliasSupport() && !unavailablePaymentMethods.contains(it)
                    }
                )
            }
        }
        // remove saved payment methods that are not available
        transactionModel.savedPaymentMethods = transactionModel.savedPaymentMethods
            .filter { !unavailablePaymentMethods.contains(it.type) }
        // Emitted last, so observers see the model with options, payment methods and saved methods
        // already filtered.
        transactionUpdateEvents.value = transactionModel
    }

    /**
     * Generates payment method availability checks based on available payment configs.
     */
    fun createPaymentMethodHandlers(
        response: InitResponse
    ): List<PaymentMethodAvailability> {
        // Google Pay and Samsung Pay are checked only when their config is set, and listOfNotNull
        // drops both those skipped entries and any null check result.
        val options = transactionModel.options
        return listOfNotNull(
            options.googlePayConfig
                ?.let { config ->
                    createAvailabilityCheck(
                        GooglePayModule(getApplication(), config, options.isTesting),
                        response
                    )
                },
            options.samsungPayConfig
                ?.let { config ->
                    createAvailabilityCheck(
                        SamsungPayModule(getApplication(), config, options.isTesting),
                        response
                    )
                },
            createAvailabilityCheck(
                PaymentAppModule(getApplication(), options.isTesting),
                response
            ),
            createAvailabilityCheck(
                VippsModule(getApplication(), options.isTesting),
                response
            )
        )
    }

    /**
     * Sets the payment details and decides which methods are offered and whether one counts as
     * preselected.
     */
    fun applyPaymentResponse(
        response: InitResponse,
        unavailablePaymentMethods: Collection<PaymentMethodType>
    ) {
        transactionModel.paymentDetails = response.paymentDetails.value
        with(transactionModel) {
            // check if payment method has been selected
            savedPaymentMethod?.let {
                // A saved method already on the model becomes the only offered method, regardless
                // of the availability filter.
                selectSavedPaymentMethod(it)
                // the selected payment method is the only one offered
                setPaymentMethods(listOf(it.type))
                isPaymentMethodPreselected = true
            } ?: run {
                // Without a saved method, the response's methods are offered minus the unavailable
                // ones, and the response's saved method, if any, is selected.
                setPaymentMethods(response.paymentMethods().filter { pm ->
                    !unavailablePaymentMethods.contains(pm)
                })
                selectSavedPaymentMethod(response.savedPaymentMethod())
                // The preselected flag is true only when the response supplied a saved method.
                isPaymentMethodPreselected = (response.savedPaymentMethod() != null)
            }
        }
    }
}
