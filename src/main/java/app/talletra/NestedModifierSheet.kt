package app.talletra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierListAdapter
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsActions

/**
 * The customize sheet of a modifier with nested choices: it lists the modifier's own categories
 * and hands each choice made there to the nested-modifier listener, then redraws the list.
 */
class NestedModifierSheet : BottomSheetDialogFragment() {

    private lateinit var category: ProductModifierCategory
    private lateinit var modifier: ProductModifier
    private var nestedModifierListener: ((ProductModifier, ProductModifierCategory, CartAction) -> Unit)? = null

    private val adapter = ModifierListAdapter(object : ProductDetailsActions {
        override fun applyChanges(vararg changes: ModifierAction) {
            for (change in changes) {
                if (change is ModifierAction.ModifierChange) {
                    nestedModifierListener?.invoke(change.modifier, change.category, change.action)
                }
            }
            refresh()
        }

        override fun canSelectModifier(category: ProductModifierCategory, modifier: ProductModifier): Boolean = true
    })

    fun setNestedModifierListener(listener: (ProductModifier, ProductModifierCategory, CartAction) -> Unit) {
        nestedModifierListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@NestedModifierSheet.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system, the sheet has neither its modifier nor its listener, which only
        // newInstance sets, so it closes; the guest opens it again from the option's row.
        if (::modifier.isInitialized) refresh() else dismissAllowingStateLoss()
    }

    private fun refresh() {
        adapter.items = ProductDetailsItemBuilder.createViewItemsForCategories(
            modifier.modifierCategories.orEmpty(),
            ModifiersExtraInfo(isNestedScreen = true)
        )
    }

    companion object {
        fun newInstance(category: ProductModifierCategory, modifier: ProductModifier) =
            NestedModifierSheet().apply {
                this.category = category
                this.modifier = modifier
            }
    }
}
