/*
 * Holds shared activity logic for the web payment flow. On creation it secures the window outside
 * test mode, may lock portrait, and subscribes to the WebPaymentViewModel. Its LiveData streams
 * drive the toolbar, the loading indicator, the footer colours, the message and close dialogs and
 * the web dialog fragment. Subclasses decide whether messages may be dismissed directly, build
 * their views and prepare content before a dismissal is posted. Back and home go through a close
 * dialog or the view model rather than finishing outright. Two helpers apply a locale: one by
 * creating a configured context, one by mutating resources in place.
 */
package app.payment2

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.autofill.AutofillManager
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.ViewModelLazy
import app.common.DialogLauncher
import app.payment.method.WebDialogFragment
import app.resources.R
import ch.datatrans.payment.api.TransactionRegistry
import java.util.Locale

abstract class BasePaymentActivity : PaymentActivityBase() {

    /**
     * The view model is scoped to this activity's ViewModelStore, so the same instance survives
     * rotation.
     */
    val viewModel: WebPaymentViewModel by ViewModelLazy(
        WebPaymentViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    abstract fun canDismissMessage(): Boolean
    abstract fun initViews()

    @TargetApi(Build.VERSION_CODES.N_MR1)
    fun wrapContextWithLocale(base: Context, locale: String?): Context {
        // Below API 25, or with a null locale, base is returned unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && null != locale) {
            val loc = Locale(locale)
            // This sets the process-wide default locale as a side effect, not just this context's
            // locale.
            Locale.setDefault(loc)
            val config = Configuration(base.resources.configuration)
            config.setLocale(loc)
            return base.createConfigurationContext(config)
        }
        return base
    }

    @Suppress("DEPRECATION")
    fun setLocale(context: Context, locale: String?) {
        if (locale == null) return

        val loc = Locale(locale)
        Locale.setDefault(loc)

        val resources = context.resources
        // This is the live configuration object: it is mutated directly, then pushed back through
        // updateConfiguration.
        val config = resources.configuration
        config.locale = loc
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    override fun onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Any autofill session is cancelled even when back is then ignored below.
            getSystemService(AutofillManager::class.java)?.cancel()
        }
        // Back does nothing while message.value is non-null or loading.value is true. Otherwise a
        // close dialog is shown instead of finishing directly.
        if (viewModel.message.value != null || viewModel.loading.value == true) {
            return
        }

        DialogLauncher.showDialog(supportFragmentManager, FragmentCloseAction(activity = this@BasePaymentActivity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = TransactionRegistry.transaction
        val options = transaction?.options
        // Block screenshots unless the transaction runs in test mode
        if (transaction == null || options == null || !options.isTesting) {
            // A missing transaction or missing options also counts as non-test, so the window is
            // secured then too.
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Portrait is forced only when the resource disallows rotation, and never on API 26.
        if (!resources.getBoolean(R.bool.auth_allow_rotation) && Build.VERSION.SDK_INT != 26) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Observers use this activity as lifecycle owner, so they receive updates only while it is
        // started and are dropped on destroy.
        observeViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            viewModel.onHomeClicked()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    fun observeViewModel() {
        viewModel.toolbarVisible.observe(this) { visible ->
            val ab: ActionBar? = supportActionBar
            // Without an action bar the visibility change is ignored, and the up indicator is only
            // set when it becomes visible.
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(visible)
                if (visible) {
                    ab.setHomeAsUpIndicator(R.drawable.auth_ic_arrow_back)
                }
            }
        }
        viewModel.loading.observe(this) { isLoading ->
            isLoadingVisible = isLoading
            // The loading text is announced on every change, including when loading ends.
            findViewById<View>(R.id.auth_loading_view).announceForAccessibility(getText(R.string.loading))
        }

        // For example, true gives grey text and icon on a plain white sheet, while false gives
        // white text on the footer background drawable.
        viewModel.forcedToWhite.observe(this) { forcedToWhite ->
            val color = resources.getColor(
                if (forcedToWhite) {
                    R.color.auth_grey_3B3B3B
                } else {
                    R.color.auth_white
                }
            )
            footerLabel.setTextColor(color)
            footerIcon.imageTintList = ColorStateList.valueOf(color)
            if (forcedToWhite) {
                bottomSheet.setBackgroundColor(0xFFFFFFFF.toInt())
            } else {
                bottomSheet.setBackgroundResource(R.drawable.auth_transaction_footer_background)
            }
        }

        viewModel.message.observe(this) { message ->
            val canDismiss = canDismissMessage()
            if (canDismiss && message is DismissibleMessage) {
                message.dismissAction.invoke()
            }
            else {
                openDialog(message, MessageAction(
                    activity = this
                ))
            }
        }

        viewModel.dialog.observe(this) { payload: WebPaymentViewModel.Payload ->
            openDialog(payload.title, payload.message, payload.action)
        }

        viewModel.fragmentDialog.observe(this) {
            // The emitted value is ignored, and each emission shows a new close dialog.
            DialogLauncher.showDialog(supportFragmentManager, FragmentCloseAction(activity = this))
        }

        viewModel.webFragment.observe(this) {
            // Each emission shows a new WebDialogFragment under the tag WEB_FRAGMENT.
            WebDialogFragment().show(supportFragmentManager, "WEB_FRAGMENT")
        }
    }

    fun onDismissRequested() {
        // Content is prepared first because postValue delivers later on the main thread, so
        // observers see the prepared state.
        prepareContent()
        paymentViewModel.dismissRequested.postValue(true)
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
        // Returning false skips the default handling, so the event is not filled with this
        // activity's title.
        return false
    }

    abstract fun prepareContent()
}
