/*
 * Supplies the two order tabs to a ViewPager: recent orders at position 0 and favorites at
 * position 1. The tab titles are read from string resources once, when the adapter is built. The
 * page count comes from the titles array, so each tab needs a title. The page-change listener
 * methods are empty.
 */
package app.orders.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.favorites.OrderListFragment
import com.redrobin.appstore.R
import orders.OrderRecentsFragment

/**
 * The fragment manager must not be null; `!!` throws as soon as the adapter is built.
 */
class OrderPagerAdapter(fm: FragmentManager?, context: Context) : FragmentPagerAdapter(fm!!), ViewPager.OnPageChangeListener {
    private val titles = arrayOf(context.getString(R.string.orderRecentHeader), context.getString(R.string.orderFavoriteHeader))

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Unused
    }

    override fun onPageSelected(position: Int) {
        // Unused
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Unused
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> OrderRecentsFragment.newInstance()
            1 -> OrderListFragment.newInstance()
            else -> Fragment()
        }
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // Every page is reported as changed, so the ViewPager removes and re-adds all pages on
        // each notifyDataSetChanged.
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A position outside the titles array throws.
        return titles[position]
    }
}
