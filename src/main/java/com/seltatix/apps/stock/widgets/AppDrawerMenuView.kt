/*
 * Drawer panel built on NavigationView that inflates its own layout, tags each button with a
 * DashboardMenuItem and forwards clicks to menuListener. During construction the binding is
 * inflated first, then the init block wires the click listeners and fills the version label.
 * setUser switches between the guest and signed-in groups, and the host assigns the listener.
 */
package com.seltatix.apps.stock.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.navigation.NavigationView
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.dashboard.DashboardMenuItem
import app.databinding.AppDrawerMenuBinding
import app.drabelio.model.UserProfile

class AppDrawerMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NavigationView(context, attrs, defStyleAttr) {
    /**
     * attachToRoot is true, so the layout's views become this view's children; this must stay
     * above the init block, since initializers run in declaration order.
     */
    private val binding: AppDrawerMenuBinding =
        AppDrawerMenuBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Tags are assigned only when this lazy list is first read, which happens in
     * setupClickListeners during init.
     */
    private val menuItems: List<View> by lazy {
        listOf(
            binding.closeBtn.apply { tag = DashboardMenuItem.CloseMenu },
            binding.signUpBtn.apply { tag = DashboardMenuItem.SignUp },
            binding.signOutBtn.apply { tag = DashboardMenuItem.SignOut },
            binding.logInBtn.apply { tag = DashboardMenuItem.LogIn },
            binding.profileBtn.apply { tag = DashboardMenuItem.EditProfile },
            binding.rewardsBtn.apply { tag = DashboardMenuItem.Offers },
            binding.recentOrdersBtn.apply { tag = DashboardMenuItem.RecentOrders },
            binding.favoriteOrdersBtn.apply { tag = DashboardMenuItem.FavoriteOrders },
            binding.giftCardsBtn.apply { tag = DashboardMenuItem.GiftCards },
            binding.whatsNewBtn.apply { tag = DashboardMenuItem.WhatsNew },
            binding.termsAndConditionsBtn.apply { tag = DashboardMenuItem.TermsAndConditions },
            binding.faqBtn.apply { tag = DashboardMenuItem.Faq }
        )
    }

    init {
        setupClickListeners()
        setVersionText()
    }

    interface MenuListener {
        fun onMenuItemClick(navigationBarItem: DashboardMenuItem)
    }

    var menuListener: MenuListener? = null

    /**
     * On inner menu item click invoke [menuListener] click action
     */
    private fun setupClickListeners() {
        // The tag and menuListener are read at click time, so a listener set after construction
        // still works, and a null listener drops the click.
        menuItems.forEach { item ->
            item.setOnClickListener {
                (it.tag as? DashboardMenuItem)?.let { menuItem ->
                    menuListener?.onMenuItemClick(menuItem)
                }
            }
        }
    }

    private fun setVersionText() {
        binding.versionNumber.text =
            resources.getString(R.string.version_number_text, "3.4.4.2690")
    }

    /**
     * Only nullness matters: null shows guestGroup and hides userGroup, and any profile does the
     * reverse.
     */
    fun setUser(user: UserProfile?) {
        binding.apply {
            guestGroup.isVisible = user == null
            userGroup.isVisible = user != null
        }
    }

    fun setInboxBadge(badgeCount: Int) {

    }

}
