/*
 * Binds a modifier-category header through bindCategory, then widens its left and right margins to
 * an adaptive value from ViewLayoutHelper while keeping the top and bottom margins. The binding
 * class is built directly from the inflated view, and create is the only way to get an instance.
 */
package app.modifiers.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ModifierCategoryHeaderViewBinding
import app.databinding.ModifierCategoryHeaderViewBindingImpl
import app.order3.ViewLayoutHelper
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierCategoryViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsActions

/**
 * ViewHolder for a modifier category header.
 */
class ModifierCategoryViewHolder private constructor(private val binding: ModifierCategoryHeaderViewBinding) :
    ProductModifierViewHolder<ModifierCategoryViewItem>(binding.root) {

    /**
     * Lazy because the root view's context is fixed once the view is inflated.
     */
    val context: Context by lazy { binding.root.context }

    override fun bind(viewItem: ModifierCategoryViewItem, listener: ProductDetailsActions, position: Int) {
        bindCategory(binding, viewItem.category, viewItem.extraInfo, listener, position)
        // Apply adaptive margin
        val adaptiveMargin = ViewLayoutHelper.getAdaptiveMargin(context)
        // If the layout params are null or carry no margins, the margins are left unchanged.
        binding.root.layoutParams?.let { layoutParams ->
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.setMargins(adaptiveMargin, layoutParams.topMargin, adaptiveMargin, layoutParams.bottomMargin)
                // Reassigning the params makes the view request a new layout with the new margins.
                binding.root.layoutParams = layoutParams
            }
        }
    }

    companion object {
        /** Creates a ModifierCategoryViewHolder. */
        fun create(parent: ViewGroup): ModifierCategoryViewHolder {
            // Built directly: DataBindingUtil's mapper (com.seltatix.apps.stock.DataBinderMapperImpl) is
            // not in the build.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.modifier_category_header_view, parent, false)
            // The component argument is null, so the binding uses no DataBindingComponent.
            val binding = ModifierCategoryHeaderViewBindingImpl(null, view)
            return ModifierCategoryViewHolder(binding)
        }
    }
}
