/*
 * Shows a row of page indicators tied to a RecyclerView or a ViewPager2, keeping the highlighted
 * dot in step with scrolling and page changes. The indicator adapter gets pageSelectListener as
 * its callback. That listener moves whichever list is attached, updates the selection and logs an
 * analytics event for the menu or bag screen. The screen name comes from a styleable attribute
 * read in init. The view hides itself whenever there is at most one item.
 */
package com.seltatix.apps.stock.views.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsTracker
import app.databinding.ViewPagerControlBinding
import app.ui.SelectionAdapter
import app.ui.SelectionState
import listener.PositionListener
import res.StyleableIds

class ViewPagerControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private var viewPager: ViewPager2? = null
    private var recyclerView: RecyclerView? = null

    private var screenName: String? = null
    /**
     * Moves whichever of recyclerView and viewPager is set, so with both attached, both follow the
     * chosen position.
     */
    private val pageSelectListener: PositionListener = object : PositionListener {
        override fun onPositionSelected(position: Int) {
            if (recyclerView != null) {
                recyclerView?.smoothScrollToPosition(position)
            }
            if (viewPager != null) {
                viewPager?.setCurrentItem(position)
            }
            indicatorAdapter.setSelectedPosition(position)
            var eventName = ""
            // Only the menu and bag names map to an event. A null or other screenName leaves
            // eventName empty, so nothing is logged.
            when (screenName) {
                MENU -> {
                    // a carousel item on the menu screen has been tapped
                    eventName = "featured_carousel_click"
                }
                BAG -> {
                    // a carousel item on the basket screen has been tapped
                    eventName = "carousel_click"
                }
            }
            if (eventName.isNotEmpty()) {
                // The tracker gets a one-based position, so selecting position 0 logs 1.
                AnalyticsTracker.getInstance().logCustomPageEvent(eventName, screenName.toString(), position + 1) //index starts at 0 need to add at least one
            }
        }
    }

    /**
     * Built on first access rather than at construction. pageSelectListener is already initialised
     * by then because it is declared above.
     */
    private val indicatorAdapterLazy = kotlin.lazy { SelectionAdapter(pageSelectListener) }
    private val indicatorAdapter: SelectionAdapter get() = indicatorAdapterLazy.value

    fun attachRecyclerView(
        recycler: RecyclerView,
        indicatorColor: SelectionState = SelectionState.EmptyState,
    ) {
        this.recyclerView = recycler
        indicatorAdapter.setState(indicatorColor)
        // The cast throws if the recycler has no layout manager or one that is not a
        // LinearLayoutManager.
        val linearLayoutManager = recycler.layoutManager as LinearLayoutManager
        recycler.addOnScrollListener(ScrollPositionListener(linearLayoutManager, this))
        // With no adapter set yet, no observer is registered and itemCount is 0, so the view
        // starts hidden and does not refresh on later data changes.
        recycler.adapter?.registerAdapterDataObserver(
            AdapterDataChangeObserver(
                recycler,
                this
            )
        )
        val itemCount = recycler.adapter?.itemCount ?: 0
        indicatorAdapter.setItemCount(itemCount)
        binding.indicatorList.adapter = indicatorAdapter
        visibility =
            if (itemCount <= 1) GONE else VISIBLE
    }

    fun attachViewPager(
        viewPager: ViewPager2,
        indicatorColor: SelectionState,
        isOnboardingView: Boolean,
    ) {
        // Onboarding pages use the white indicator variant.
        indicatorAdapter.setUseWhiteIndicator(isOnboardingView)
        this.viewPager = viewPager
        indicatorAdapter.setState(indicatorColor)
        // Keeps the highlighted dot on whatever page the pager lands on, whether swiped or set
        // through pageSelectListener.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                indicatorAdapter.setSelectedPosition(position)
            }
        })
        val itemCount = viewPager.adapter?.itemCount ?: 0
        indicatorAdapter.setItemCount(itemCount)
        binding.indicatorList.adapter = indicatorAdapter
        visibility =
            if (itemCount <= 1) GONE else VISIBLE
    }

    private val binding: ViewPagerControlBinding

    init {
        setOrientation(HORIZONTAL)
        setGravity(Gravity.CENTER_HORIZONTAL)
        // Index 0 of the styleable array is read as screenName, and the typed array is recycled
        // right after.
        context.obtainStyledAttributes(attrs, StyleableIds.ViewPagerControlsView).run {
            screenName = getString(0)
            recycle()
        }
        // The two-argument inflate adds the layout's views to this view as their parent.
        binding = ViewPagerControlBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Recounts items and redraws every dot only when the adapter reports a full change. Range
     * notifications such as insertions fall to AdapterDataObserver's empty defaults.
     */
    class AdapterDataChangeObserver(
        private val recyclerView: RecyclerView,
        private val viewPagerControlsView: ViewPagerControlsView,
    ) : RecyclerView.AdapterDataObserver() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onChanged() {
            val itemCount = recyclerView.adapter?.itemCount ?: 0
            viewPagerControlsView.indicatorAdapter.setItemCount(itemCount)
            viewPagerControlsView.indicatorAdapter.notifyDataSetChanged()
            viewPagerControlsView.visibility =
                if (itemCount <= 1) View.GONE else View.VISIBLE
        }
    }

    companion object {
        const val MENU = "menu"
        const val BAG = "bag"
    }

    /**
     * Selects the first item when it is visible, otherwise the last visible one. For example,
     * items 2 to 4 visible selects 4, and items 0 to 2 visible selects 0. With nothing visible,
     * both positions are -1 and the selection stays unchanged.
     */
    class ScrollPositionListener(
        private val linearLayoutManager: LinearLayoutManager,
        private val viewPagerControlsView: ViewPagerControlsView,
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
            if (lastVisibleItemPosition > -1 && firstVisibleItemPosition != 0) {
                viewPagerControlsView.indicatorAdapter.setSelectedPosition(
                    lastVisibleItemPosition
                )
            } else if (firstVisibleItemPosition == 0) {
                viewPagerControlsView.indicatorAdapter.setSelectedPosition(
                    firstVisibleItemPosition
                )
            }
        }
    }
}
