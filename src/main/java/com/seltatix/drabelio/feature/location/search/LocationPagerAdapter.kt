/*
 * Supplies one LocationSearchPageFragment per PageName to a ViewPager2, rebuilding the pages
 * whenever setItems swaps the list.
 */
package com.seltatix.drabelio.feature.location.search

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.location.search.LocationSearchSetup
import app.location.search.PageName
import com.seltatix.drabelio.feature.location.search.pages.LocationSearchPageFragment

internal class LocationPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val locationSearchSetup: LocationSearchSetup,
) : FragmentStateAdapter(fm, lifecycle) {

    private var items: List<PageName> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): LocationSearchPageFragment =
        LocationSearchPageFragment.newInstance(locationSearchSetup, items[position])

    /**
     * Ids come from the page's hash rather than its position, so a page keeps its id and fragment
     * when the list is reordered.
     */
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    /**
     * Must agree with getItemId, so that the adapter drops the fragments of pages no longer in the
     * list.
     */
    override fun containsItem(itemId: Long): Boolean = items.any { it.hashCode().toLong() == itemId }

    fun setItems(value: List<PageName>) {
        items = value
        // Triggers a full rebind, which reads the new list through getItemCount and
        // createFragment.
        notifyDataSetChanged()
    }
}
