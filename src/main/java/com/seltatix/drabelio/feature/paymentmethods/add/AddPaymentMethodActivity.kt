package com.seltatix.drabelio.feature.paymentmethods.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui3.ToolbarActivity
import app.account2.StringRes
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardActivity
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.AddGiftCardActivity
import logging.Logger
import java.io.Serializable
import views.binding.ListItemBinding

/**
 * [AddPaymentMethodActivity] shows payment options
 * and allows user to choose one for adding further.
 */
class AddPaymentMethodActivity : ToolbarActivity() {


    data class Arguments(
        val isCCSupported: Boolean,
        val isGCSupported: Boolean,
        val isAVSRequired: Boolean
    ) : Serializable

    companion object {
        private const val ARGUMENTS_KEY = "ARGUMENTS_KEY"
        private const val ADD_CREDIT_CARD_REQUEST_CODE = 7078
        private const val ADD_GIFT_CARD_REQUEST_CODE = 7079

        /**
         * [Arguments] are passed inside the intent.
         */
        @JvmStatic
        fun createIntent(context: Context, arguments: Arguments) =
            Intent(context, AddPaymentMethodActivity::class.java)
                .putExtra(ARGUMENTS_KEY, arguments)
    }

    lateinit var binding: ListItemBinding

    /** @return [Arguments] received from caller, if any. Or null */
    private
    /**
     * Null when the intent has no extra under ARGUMENTS_KEY.
     */
    val arguments: Arguments? get() = intent.getSerializableExtra(ARGUMENTS_KEY) as Arguments?


    private fun setupViews() {

        // Set title
        // Setup on click listeners for navigating to proper
        // details screens

        val title = getString(StringRes.pm_add_payment)

        // Set toolbar
        setToolbarTitle(title)

        initToolbar()

        // Set back button tooltip
        setNavigationTooltip(getString(StringRes.pm_x_close_element_ada).format(title))

        binding.titleContainer.setOnClickListener {
            // When the intent carries no Arguments, the credit card screen opens with AVS not
            // required.
            startActivityForResult(
                AddCreditCardActivity.newIntent(this, arguments?.isAVSRequired ?: false),
                ADD_CREDIT_CARD_REQUEST_CODE
            )
        }

        binding.subtitleContainer.setOnClickListener {
            startActivityForResult(
                AddGiftCardActivity.createIntent(this),
                ADD_GIFT_CARD_REQUEST_CODE
            )
        }
    }

    override fun shouldShowNavigation(): Boolean = true

    /**
     * Called when a child activity finishes.
     * If data found, then just stop, so that
     * received data can be relayed back to the caller.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results from both request codes are handled the same way.
        Logger.log("onActivityResult($requestCode, $resultCode, $data)")
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return that carries data closes this screen; a cancelled child or one
        // without data leaves the user here to pick another option.
        if (data != null && resultCode == Activity.RESULT_OK) {
            // The child's result code and intent are passed to the caller unchanged.
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be set before setupViews, which reads the lateinit binding to attach
        // click listeners.
        binding = ListItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }
}
