/*
 * Base activity that binds a shared toolbar layout and installs it as the support action bar. Each
 * setContentView override first sets the content, then binds the toolbar from the view with id
 * toolbarContainer, applies the optional fullscreen flags and runs initToolbar. Toolbar helpers
 * must therefore only be called after setContentView, because before that the lateinit binding is
 * unset and any access throws. attachBaseContext pins the font scale to 1.0 for every subclass.
 */
package app.base

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import app.databinding.AppToolbarBinding
import androidx.navigation.NavController
import navigation.GlobalDirections
import app.ui3.showOrHide
import com.redrobin.appstore.R

open class BaseToolbarActivity : AppCompatActivity() {

    /**
     * Reassigned on every setContentView call and read by all toolbar helpers.
     */
    private lateinit var toolbarBinding: AppToolbarBinding

    /**
     * Not assigned in this class; a subclass must set it before the close button from
     * setCloseNavigation is tapped.
     */
    lateinit var navController: NavController

    /**
     * Falls back to an empty string when the toolbar has no navigation content description.
     */
    open val navigationDescription: String
        get() = toolbarBinding.toolbar.navigationContentDescription?.toString() ?: ""

    /**
     * Whether the content should be laid out behind the status bar.
     */
    open fun isFullscreenEnabled(): Boolean = false

    private fun enableHomeButton(isEnabled: Boolean) {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(isEnabled)
            setHomeButtonEnabled(isEnabled)
        }
    }

    /**
     * Applies the flags only when a subclass opts in; they let content draw behind the status bar
     * while keeping insets stable.
     */
    private fun setFullscreenLayout() {
        if (isFullscreenEnabled()) {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    /**
     * The logo and the title container are mutually exclusive: showing one hides the other.
     */
    fun setLogoVisible(isVisible: Boolean) {
        with(toolbarBinding) {
            drabelioLogo.visibility = if (isVisible) View.VISIBLE else View.GONE
            titleContainer.visibility = if (isVisible) View.GONE else View.VISIBLE
        }
    }
    /**
     * The default icon is R.drawable.ic_back, and tapping the navigation icon calls onBackPressed.
     */
    fun setBackNavigation(@DrawableRes navigationIcon: Int = R.drawable.ic_back) =
        setNavigationIconRes(navigationIcon).also {
            toolbarBinding.toolbar.contentDescription = getString(R.string.common_view_info_accessibility_back_navigation)
            setNavigationDescription(navigationDescription)

            toolbarBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
        }

    /**
     * Removes the navigation icon and routes the separate close button either to the dashboard
     * home destination or one step up the back stack.
     */
    fun setCloseNavigation(returnHome: Boolean) {
        toolbarBinding.toolbar.navigationIcon = null
        toolbarBinding.toolbar.setNavigationContentDescription(R.string.common_view_info_accessibility_close_navigation)

        toolbarBinding.closeBtn.setOnClickListener { if (returnHome) navController.navigate(GlobalDirections.dashboardHome()) else navController.navigateUp() }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Copies the incoming configuration and forces fontScale to 1.0 so the system font size
        // setting does not enlarge text; the override has to be applied before
        // super.attachBaseContext.
        val newConfig = Configuration(newBase?.resources?.configuration)
        newConfig.fontScale = 1.0f
        applyOverrideConfiguration(newConfig)

        super.attachBaseContext(newBase)
    }

    fun setNavigationDescription(description: String) {
        toolbarBinding.toolbar.setNavigationContentDescription(description)
    }

    fun setNavigationIconRes(@DrawableRes toolbarIcon: Int) = toolbarBinding.toolbar.setNavigationIcon(toolbarIcon)

    fun setSubTitle(subTitle: CharSequence?) {
        with(toolbarBinding.subTitle) {
            text = subTitle
            // Hides the subtitle when it is null or empty, since TextView stores null as empty
            // text.
            showOrHide(text.isNotEmpty())
        }
    }

    /**
     * Sets both the activity title and the custom toolbar title view, because initToolbar turns
     * off the action bar's own title display.
     */
    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        toolbarBinding.title.setText(titleId)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        toolbarBinding.title.text = title
    }

    protected fun initToolbar() {
        setSupportActionBar(toolbarBinding.toolbar)
        // The built-in title is disabled, and titles are shown through toolbarBinding.title
        // instead.
        with(supportActionBar!!) {
            setDisplayShowTitleEnabled(false)
        }

        enableHomeButton(true)
        setToolbarVisibility(View.VISIBLE)
        setLogoVisible(false)

        // Installs the back arrow by default; a subclass can replace it afterwards, for example
        // with setCloseNavigation.
        setBackNavigation()


    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // The layout passed in must include a view with id toolbarContainer for the binding to
        // succeed.
        toolbarBinding = AppToolbarBinding.bind(findViewById(R.id.toolbarContainer))

        setFullscreenLayout()
        initToolbar()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        toolbarBinding = AppToolbarBinding.bind(findViewById(R.id.toolbarContainer))

        setFullscreenLayout()
        initToolbar()
    }

    private fun setToolbarVisibility(visibility: Int) {
        toolbarBinding.rootLayout.visibility = visibility
    }
}
