/*
 * Binds a modifier section title row and then sets the row's own margins from the item's extraInfo
 * flags. The text and listener go to binding.bind. Afterwards the top margin is either 14dp, for a
 * shown subtitle not from a category, or the top margin the layout had when inflated. The side
 * margins are the adaptive margin when the title is hidden and zero when it is shown.
 */
package app.modifiers.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierTitleViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsActions
import app.databinding.ModifierTitleItemBinding
import app.order3.ViewLayoutHelper

class ModifierTitleViewHolder private constructor(
    private val binding: ModifierTitleItemBinding
) : ProductModifierViewHolder<ModifierTitleViewItem>(binding.root) {
    val context: Context by lazy { binding.root.context }

    /**
     * Read once at construction, before any bind changes the params, so a recycled holder can
     * return to the inflated value; it is 0 if the root has no margin params.
     */
    private val defaultTopMargin: Int =
        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

    companion object {
        fun create(parent: ViewGroup): ModifierTitleViewHolder {
            val binding = ModifierTitleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ModifierTitleViewHolder(binding)
        }
    }

    override fun bind(
        viewItem: ModifierTitleViewItem,
        listener: ProductDetailsActions,
        position: Int
    ) {
        // Bind the title contents
        binding.bind(
            viewItem.title,
            viewItem.category,
            viewItem.extraInfo,
            listener,
            viewItem.parentCategory,
            viewItem.burgerModifier,
            position
        )
        
        // Add adaptive margins to the root layout (start and end margins)
        val isSubtitle = viewItem.extraInfo.isSubTitle
        val showTitle = if (isSubtitle) viewItem.extraInfo.isShowTitle else viewItem.extraInfo.isShowTitle
        
        val adaptiveMargin = ViewLayoutHelper.getAdaptiveMargin(context)

        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Subtitles outside a category get 14dp spacing on top, otherwise the layout's original top margin is used
            val topMarginToUse = if (viewItem.extraInfo.isSubTitle && viewItem.extraInfo.isShowTitle && !viewItem.extraInfo.isFromCategory) {
                (14 * context.resources.displayMetrics.density).toInt() // 14dp spacing
            } else {
                defaultTopMargin
            }
            // For example, at a density of 2.75, 14dp is 38.5 and toInt gives 38 pixels.
            if (!showTitle) {
                setMargins(adaptiveMargin, topMarginToUse, adaptiveMargin, bottomMargin)
            }else{
                setMargins(0, topMarginToUse, 0, bottomMargin)
            }

        }?.let {
            // Reassigning triggers a new layout so the margins take effect; bottomMargin keeps its
            // current value.
            binding.root.layoutParams = it
        }
    }
}
