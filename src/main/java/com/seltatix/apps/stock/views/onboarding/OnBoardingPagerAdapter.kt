/*
 * Supplies the onboarding pager's fragments from the Page enum. The item count equals the number
 * of entries, so enum order sets page order and each position gets a newly created fragment.
 */
package com.seltatix.apps.stock.views.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import onboarding.LocationsFragment
import onboarding.PushNotificationsFragment
import onboarding.WelcomeFragment

class OnBoardingPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    enum class Page(val factory: () -> Fragment) {
        FIRST({ WelcomeFragment() }),
        SECOND({ PushNotificationsFragment() }),
        THIRD({ LocationsFragment() })
    }

    override fun getItemCount(): Int {
        return Page.values().size
    }

    override fun createFragment(position: Int): Fragment {
        // The position comes from the pager and stays below getItemCount, so it always indexes a
        // valid entry.
        return Page.values()[position].factory()
    }
}
