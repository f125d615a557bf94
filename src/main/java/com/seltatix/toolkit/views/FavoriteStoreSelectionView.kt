/*
 * Hosts the favorite-store list layout through data binding and turns taps into one selection
 * callback. Both the empty state's styled CTA and the list container call listener.onSelected().
 * Assigning store pushes the same value to the binding variable and to the nested store view.
 */
package com.seltatix.toolkit.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import binding.StoreListBinding
import com.seltatix.DrabeLioCoreSDK.Models.Store
import res.ColorRes
import res.DrawableRes
import res.LayoutIds
import app.account2.StringRes
internal class FavoriteStoreSelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: StoreListBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        LayoutIds.favoriteStoreSelectionView,
        this,
        true
    )

    init {
        binding.emptyState.setPrimaryStyleCta(
            EmptyStateView.CtaStyleData(
                context.getString(StringRes.favoriteStoreCta),
                ContextCompat.getDrawable(context, DrawableRes.favoriteStoreCtaBackground),
                ContextCompat.getColor(context, ColorRes.favoriteStoreCtaText)
            ) {
                // listener is read at click time rather than captured at construction, so a
                // listener assigned later is the one called. This also holds even though the
                // property is initialized after this init block.
                listener.onSelected()
            }
        )

        binding.listContainer.setOnClickListener { listener.onSelected() }
    }

    fun hideEmptyState() {
        binding.emptyState.isVisible = false
    }

    var store: Store? = null
        set(value) {
            field = value
            binding.setStore(value)
            binding.favoriteStoreView.store = value
        }

    /**
     * Defaults to a no-op, so taps before a real listener is set do nothing.
     */
    var listener: StoreSelectionListener = StoreSelectionListener.NoOpStoreSelectionListener

    interface StoreSelectionListener {
        fun onSelected()

        object NoOpStoreSelectionListener: StoreSelectionListener {
            override fun onSelected() {
            }
        }

    }
}
