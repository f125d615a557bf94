/*
 * Two-tab store picker: a ViewPager2 whose pages follow SelectStoreTab order, with carry-out
 * showing NearbyStoresFragment and delivery showing AppDeliveryFragment. TabLayoutMediator links
 * the pager to the tab strip and labels each tab. Page index equals enum ordinal in the adapter,
 * the labels and switchToTab, so reordering SelectStoreTab reorders the tabs.
 */
package app.selectstore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.DeliveryModeBinding
import app.delivery.AppDeliveryFragment
import app.delivery.DeliveryHost
import app.delivery3.DeliveryFragmentHost
import app.order3.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.home.order.SelectStoreTab

abstract class SelectStoreFragment :
    Fragment(R.layout.fragment_select_store),
    DeliveryFragmentHost,
    DeliveryHost, StoreSelectionListener {
    private val binding by viewBinding(DeliveryModeBinding::bind)

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // A position outside the enum's range throws ArrayIndexOutOfBoundsException.
        val storeTab = SelectStoreTab.values()[position]
        tab.setText(
            when (storeTab) {
                SelectStoreTab.CarryOut -> getString(R.string.select_store_fragment_tab_pickup_text)
                SelectStoreTab.Delivery -> getString(R.string.select_store_fragment_tab_delivery_text)
                else -> throw IllegalStateException("Unknown position = $position")
            }
        )
    }

    /**
     * Jumps without animation unless asked; the ordinal is used as the pager index.
     */
    fun switchToTab(selectStoreTab: SelectStoreTab, withAnimation: Boolean = false) {
        binding.handoffModeViewPager.setCurrentItem(selectStoreTab.ordinal, withAnimation)
    }

    private class StoreTabAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return SelectStoreTab.values().size
        }

        override fun createFragment(position: Int): Fragment {
            // The when has no else, so every SelectStoreTab value must map to a fragment here.
            return when (SelectStoreTab.values()[position]) {
                SelectStoreTab.CarryOut ->
                    NearbyStoresFragment.create()

                SelectStoreTab.Delivery ->
                    AppDeliveryFragment()

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter must be set before attach(), or TabLayoutMediator throws
        // IllegalStateException.
        binding.handoffModeViewPager.adapter = StoreTabAdapter(this)

        TabLayoutMediator(
            binding.selectStoreDeliveryModeView.tabLayout, binding.handoffModeViewPager
        ) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    /**
     * Retrying always returns the user to the carry-out tab.
     */
    override fun onRetry() {
        switchToTab(SelectStoreTab.CarryOut)
    }
}
