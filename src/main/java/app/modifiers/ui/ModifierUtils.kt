package app.modifiers.ui

import android.content.Context
import android.content.ContextWrapper
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.databinding.ModifierItemBinding
import app.order3.getSelectedModifierNames
import app.order3.getSelectionState
import app.order3.supportsQuantities
import app.talletra.CartAction
import app.talletra.ModifierAction
import app.talletra.NestedModifierSheet
import app.talletra.ProductLayoutFlags
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.views.order.product.formatModifierCost
import com.seltatix.apps.stock.views.order.product.modifiers.GenericModifierViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsActions

/**
 * Binds a modifier card (modifier_item) of the product details list: name, cost and calories,
 * radio or check box, and the customize link that opens the pink or side overlay of the holder or
 * the nested-choice sheet. A tap on the card confirms or dismisses the modifier.
 */
object ModifierUtils {

    /** The selected nested choices, joined with ", ". */
    fun subtitleFor(categories: List<ProductModifierCategory>): String =
        categories.getSelectedModifierNames().joinToString(", ")

    /** The modifier's cost times its selected quantity, at least one. */
    fun costOf(item: GenericModifierViewItem): Double {
        val quantity = item.category.getSelectedModifierWithId(item.modifier.modifierId)?.quantity ?: 0
        return maxOf(quantity, 1) * item.modifier.cost
    }

    fun bindView(
        binding: ModifierItemBinding,
        data: ProductModifierData,
        listener: ProductDetailsActions,
        viewHolder: ModifierViewHolder
    ) = with(binding) {
        val context = root.context
        val isBlocked = data.category.getSelectionState(data.isSelected, data.isDisabled).shouldDisableCard

        modifierName.text = data.title
        val nameColor = if (data.isDisabled || isBlocked) R.color.disabled_state_color else R.color.red_darkest
        modifierName.setTextColor(context.getColor(nameColor))
        unavailableText.visibility = if (data.isDisabled) VISIBLE else GONE

        var costText: CharSequence = formatModifierCost(data.cost, context)
        if (data.calories.isNotEmpty()) {
            costText = if (costText.isNotEmpty()) {
                context.getString(R.string.modifier_cost_and_calories_text, costText, data.calories)
            } else data.calories
        }
        modifierCost.text = costText
        modifierCost.visibility = if (!data.isDisabled && (data.cost != 0.0 || data.calories.isNotEmpty())) VISIBLE else GONE

        radioButton.visibility = if (data.isSingleChoice) VISIBLE else GONE
        checkBox.visibility = if (data.isSingleChoice) GONE else VISIBLE
        radioButton.isChecked = data.isSelected
        checkBox.isChecked = data.isSelected
        tickMark.visibility = if (data.isSelected && !data.category.supportsQuantities()) VISIBLE else GONE
        quantitySelectorLayout.visibility = if (data.isSelected && data.category.supportsQuantities()) VISIBLE else GONE
        cardContainer.background = ContextCompat.getDrawable(
            context,
            if (data.isSelected) R.drawable.bg_modifier_item_with_stroke_corners else R.drawable.bg_modifier_item
        )

        cardContainer.setOnClickListener {
            if (data.isDisabled || isBlocked || !data.enabled) return@setOnClickListener
            val action = when {
                !data.isSelected -> CartAction.Confirm
                // A mandatory single choice is not emptied by tapping it again.
                data.isSingleChoice && data.category.isMandatory -> return@setOnClickListener
                else -> CartAction.Dismiss
            }
            listener.applyChanges(ModifierAction.ModifierChange(data.category, data.modifier, action))
        }

        val canCustomize = data.isSelected && data.showNestedArrow && data.showCustomizeArrow
        nestedSelectedModifierName.visibility = if (canCustomize) VISIBLE else GONE
        customizeErrorIcon.visibility = if (canCustomize && data.hasNestedRequiredIssues) VISIBLE else GONE
        nestedSelectedModifierName.setOnClickListener(if (!canCustomize) null else { _ ->
            val metadata = data.modifier.metaDataList.orEmpty()
            when {
                metadata.any { it == ProductLayoutFlags.renderTemp } -> viewHolder.updatePinkOverlay(data, listener)
                metadata.any { it == ProductLayoutFlags.renderSide } -> viewHolder.updateSideOverlay(data, listener)
                else -> showNestedSheet(context, data, listener)
            }
        })
    }

    private fun showNestedSheet(context: Context, data: ProductModifierData, listener: ProductDetailsActions) {
        var owner: Context? = context
        while (owner != null && owner !is FragmentActivity) owner = (owner as? ContextWrapper)?.baseContext
        val activity = owner as? FragmentActivity ?: return
        NestedModifierSheet.newInstance(data.category, data.modifier).apply {
            setNestedModifierListener { nestedModifier, nestedCategory, action ->
                listener.applyChanges(ModifierAction.ModifierChange(nestedCategory, nestedModifier, action))
            }
        }.show(activity.supportFragmentManager, context.getString(R.string.modifier_bottom_sheet_tag))
    }
}
