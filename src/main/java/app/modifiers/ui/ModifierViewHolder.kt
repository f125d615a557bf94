/*
 * Renders one product-modifier row in a list and manages two optional inline pickers attached to
 * it: an overlay with two choices, used when the modifier carries the renderTemp flag, and a
 * segment selector with Left/Right/Whole choices, used for the renderSide flag. bind works out the
 * row's expandability, subtitle, cost and calories and hands them to ModifierUtils.bindView. The
 * updatePinkOverlay and updateSideOverlay methods toggle their picker open or closed. A choice
 * made in a picker is sent to the listener as ModifierChange actions. The overlay fields and their
 * shown flags persist across binds until reset clears them, so reset must run before the holder
 * shows a different item.
 */
package app.modifiers.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.ModifierItemBinding
import app.order3.isSingleChoice
import app.talletra.CartAction
import app.talletra.ModifierAction
import app.talletra.PinkOptionsOverlay
import app.talletra.ProductLayoutFlags
import app.talletra.SegmentSelectorView
import com.seltatix.apps.stock.views.order.product.formatCalories
import com.seltatix.apps.stock.views.order.product.modifiers.GenericModifierViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsActions

/**
 * The constructor is private, so instances come only from Factory.create, which inflates the
 * binding.
 */
class ModifierViewHolder private constructor(private val binding: ModifierItemBinding) :
    ProductModifierViewHolder<GenericModifierViewItem>(binding.root) {

    /**
     * Built lazily by bind or updatePinkOverlay, and only while null. It keeps the choice labels
     * of the item it was built for until reset nulls it.
     */
    private var pinkOverlay: PinkOptionsOverlay? = null
    /**
     * True while the two-choice overlay is open. While it is set, bind only relabels the button
     * and skips the rest of binding.
     */
    private var pinkShown = false
    /**
     * Same lifecycle as pinkOverlay, but for the Left/Right/Whole selector.
     */
    private var sideOverlay: SegmentSelectorView? = null
    private var sideShown = false

    val context: Context by lazy { binding.root.context }

    override fun bind(
        viewItem: GenericModifierViewItem,
        listener: ProductDetailsActions,
        position: Int
    ) {
        val modifierCategories = viewItem.modifier.modifierCategories.orEmpty()
        val supportsNestedModifiers =
            viewItem.category.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblings }
        val isModifierDisabled = viewItem.modifier.modifierAvailability?.isDisabled == true

        val hasChildCategories = modifierCategories.isNotEmpty()
        // A mandatory category expands only outside a nested screen. An optional one expands only
        // when its modifier is enabled. For example, a mandatory category shown on a nested screen
        // stays collapsed even if it has child categories, and an optional disabled modifier with
        // children also stays collapsed.
        val canExpand = when {
            viewItem.category.isMandatory -> {
                !viewItem.extraInfo.isNestedScreen && (supportsNestedModifiers || hasChildCategories)
            }

            else -> {
                (supportsNestedModifiers || hasChildCategories) && !isModifierDisabled
            }
        }
        val subtitle = ModifierUtils.subtitleFor(modifierCategories)
        val hasTemp =
            viewItem.modifier.metaDataList.orEmpty().any { it == ProductLayoutFlags.renderTemp }
        val hasSide =
            viewItem.modifier.metaDataList.orEmpty().any { it == ProductLayoutFlags.renderSide }
        // The overlay object is created here but not shown. Showing it is left to
        // updatePinkOverlay. When the first two child options are missing, the literal labels are
        // used instead of their names.
        if (hasTemp && pinkOverlay == null && !pinkShown) {

            val pinkContainer = binding.root.findViewById<FrameLayout>(com.redrobin.appstore.R.id.beef_patty_overlay)
            if (pinkContainer != null) {
                val childOpts = (viewItem.modifier.modifierCategories?.getOrNull(0)?.modifiers).orEmpty()
                val noPink = childOpts.getOrNull(0)?.name ?: "NO PINK"
                val somePink = childOpts.getOrNull(1)?.name ?: "SOME PINK"
                pinkOverlay = PinkOptionsOverlay(pinkContainer, noPink, somePink)
            }
        }
        if (hasSide && sideOverlay == null && !sideShown) {
            val sideContainer = binding.root.findViewById<FrameLayout>(com.redrobin.appstore.R.id.side_selection_overlay)
            if (sideContainer != null) sideOverlay = SegmentSelectorView(sideContainer)
        }
        // While a picker is open, the row keeps its earlier binding and only the button text is
        // set, so a rebind does not overwrite the open picker's state.
        if (hasTemp && pinkShown) {
            binding.nestedSelectedModifierName.text = context.getString(com.redrobin.appstore.R.string.modifier_hide_button)
            return
        }
        if (hasSide && sideShown) {
            binding.nestedSelectedModifierName.text = context.getString(com.redrobin.appstore.R.string.modifier_hide_button)
            return
        }
        // The listener result is passed straight through as hasNestedRequiredIssues.
        val hasNestedRequiredIssues = listener.canSelectModifier(viewItem.category, viewItem.modifier)
        val isSelected = viewItem.category.isSelected(viewItem.modifier)
        
        // For side modifiers, use the cost of the selected item from the breakdown
        val (totalCost, calories) = if (hasSide) {
            // The source is the first selected modifier of the first child category, so the row
            // shows the price of the current Left/Right/Whole choice instead of the parent's own
            // cost.
            val selectedBreakdown = modifierCategories.firstOrNull()?.selectedModifiers?.getOrNull(0)?.productModifier
            if (selectedBreakdown != null) {
                val breakdownCost = selectedBreakdown.cost
                val breakdownCals = selectedBreakdown.baseCalories?.toIntOrNull()?.let { formatCalories(it, context) } ?: selectedBreakdown.calories
                Pair(breakdownCost, breakdownCals)
            } else {
                // If no breakdown exists, show the cost of the "Whole" option
                val wholeOption = modifierCategories.firstOrNull()?.modifiers?.find { it.name.equals("Whole", ignoreCase = true) }
                if (wholeOption != null) {
                    val wholeCost = wholeOption.cost
                    val wholeCals = wholeOption.baseCalories?.toIntOrNull()?.let { formatCalories(it, context) } ?: wholeOption.calories
                    Pair(wholeCost, wholeCals)
                } else {
                    // Fallback to modifier cost
                    Pair(ModifierUtils.costOf(viewItem), viewItem.modifier.baseCalories?.toIntOrNull()?.let { formatCalories(it, context) } ?: viewItem.modifier.calories)
                }
            }
        } else {
            Pair(ModifierUtils.costOf(viewItem), viewItem.modifier.baseCalories?.toIntOrNull()?.let { formatCalories(it, context) } ?: viewItem.modifier.calories)
        }
        
        ModifierUtils.bindView(
            binding = binding,
            data = ProductModifierData(
                title = viewItem.modifier.name,
                subTitle = subtitle,
                cost = totalCost,
                isSelected = isSelected,
                showNestedArrow = modifierCategories.isNotEmpty(),
                showCustomizeArrow = canExpand,
                isSingleChoice = viewItem.category.isSingleChoice(),
                category = viewItem.category,
                modifier = viewItem.modifier,
                calories = calories,
                isDisabled = isModifierDisabled,
                isNotSelectedItem = viewItem.extraInfo.isNotSelectedItem,
                images = viewItem.modifier.imageFiles.orEmpty(),
                hasNestedRequiredIssues = hasNestedRequiredIssues,
                extraInfo = viewItem.extraInfo
            ),
            listener = listener,
            viewHolder = this
        )
    }
    /**
     * Clearing the checked-change listeners first stops a later bind from firing the previous
     * item's callbacks when it sets the checked state. The overlays are hidden, their containers
     * are set to GONE, and both fields are nulled so the next bind rebuilds them with the new
     * item's option names.
     */
    fun reset() {
        binding.radioButton.setOnCheckedChangeListener(null)
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.modifierImage.tag = null
        val pinkContainer = binding.root.findViewById<FrameLayout>(com.redrobin.appstore.R.id.beef_patty_overlay)
        pinkOverlay?.hide()
        pinkContainer?.visibility = View.GONE
        binding.nestedSelectedModifierName.text = context.getString(com.redrobin.appstore.R.string.modifier_customize_button)
        pinkShown = false
        pinkOverlay = null
        val sideContainer = binding.root.findViewById<FrameLayout>(com.redrobin.appstore.R.id.side_selection_overlay)
        sideOverlay?.hide()
        sideContainer?.visibility = View.GONE
        sideShown = false
        sideOverlay = null
    }

    /**
     * Toggles the two-choice overlay. It creates the overlay if needed, closes it if it is already
     * open, and otherwise opens it with the current child selection preselected.
     */
    fun updatePinkOverlay(data: ProductModifierData, listener: ProductDetailsActions) {
        val pinkContainer = binding.root.findViewById<FrameLayout>(com.redrobin.appstore.R.id.beef_patty_overlay)
        // The container is looked up again on each call. If the layout lacks it, nothing is
        // created or shown, and pinkShown stays false.
        if (pinkContainer != null && pinkOverlay == null) {
            val childOpts = (data.modifier.modifierCategories?.getOrNull(0)?.modifiers).orEmpty()
            val noPink = childOpts.getOrNull(0)?.name ?: "NO PINK"
            val somePink = childOpts.getOrNull(1)?.name ?: "SOME PINK"
            pinkOverlay = PinkOptionsOverlay(pinkContainer, noPink, somePink)
        }
        val overlay = pinkOverlay
        // A second call while the overlay is open acts as the close action and restores the
        // customize label.
        if (pinkShown) {
            overlay?.hide()
            pinkContainer?.visibility = View.GONE
            binding.nestedSelectedModifierName.text = context.getString(com.redrobin.appstore.R.string.modifier_customize_button)
            pinkShown = false
            return
        }
        if (overlay != null && pinkContainer != null) {
            overlay.show()
            pinkContainer.visibility = View.VISIBLE
            binding.nestedSelectedModifierName.text = context.getString(com.redrobin.appstore.R.string.modifier_hide_button)
            pinkShown = true
            // The callback reads data captured at open time. If the parent modifier was not
            // selected then, it is confirmed first so the child change applies to a selected
            // parent.
            overlay.setOptionListener { option ->
                val cat = data.modifier.modifierCategories?.getOrNull(0)
                if (cat != null) {
                    if (!data.isSelected) {
                        listener.applyChanges(
                            ModifierAction.ModifierChange(
                                data.category,
                                data.modifier,
                                CartAction.Confirm
                            )
                        )
                    }
                    val childOpts = cat.modifiers.orEmpty()
                    // "NO PINK" resolves to the first child option and "SOME PINK" to the second,
                    // falling back to the first when there is only one. Any other option string
                    // yields null.
                    val target = when (option) {
                        "NO PINK" -> childOpts.firstOrNull { it.name.equals(childOpts.getOrNull(0)?.name ?: "", ignoreCase = true) } ?: childOpts.firstOrNull()
                        "SOME PINK" -> childOpts.firstOrNull { it.name.equals(childOpts.getOrNull(1)?.name ?: "", ignoreCase = true) }
                            ?: childOpts.getOrNull(1)
                            ?: childOpts.firstOrNull()
                        else -> null
                    }
                    // The overlay closes only after a target was found. An unmatched option leaves
                    // it open with no change applied.
                    if (target != null) {
                        listener.applyChanges(
                            ModifierAction.ModifierChange(
                                cat,
                                target,
                                CartAction.Confirm
                            )
                        )
                        overlay.hide()
                        pinkContainer.visibility = View.GONE
                        binding.nestedSelectedModifierName.text = context.getString(com.redrobin.appstore.R.string.modifier_customize_button)
                        pinkShown = false
                    }
                }
            }
            val cat = data.modifier.modifierCategories?.getOrNull(0)
            val selectedChild = cat?.selectedModifiers?.getOrNull(0)?.productModifier
            val childModifiers = cat?.modifiers?.map { it }.orEmpty()
            // The current child selection sets the highlighted choice. A selected child whose name
            // matches the second option gives "SOME PINK". No selection, no children, or any other
            // name gives "NO PINK".
            val initial = when {
                selectedChild == null || childModifiers.isEmpty() -> "NO PINK"
                selectedChild.name.equals(childModifiers.getOrNull(0)?.name ?: "", ignoreCase = true) -> "NO PINK"
                childModifiers.size > 1 && selectedChild.name.equals(childModifiers.getOrNull(1)?.name ?: "", ignoreCase = true) -> "SOME PINK"
                else -> "NO PINK"
            }
            // triggerListener is false so that preselecting the current state does not send a
            // ModifierChange.
            overlay.select(initial, triggerListener = false)
        }
    }

    /**
     * Same toggle as updatePinkOverlay, for the segment selector. Each option maps to the child
     * modifier of the first child category named Left, Right or Whole, matched case-insensitively.
     */
    fun updateSideOverlay(data: ProductModifierData, listener: ProductDetailsActions) {
        val sideContainer = binding.root.findViewById<FrameLayout>(com.redrobin.appstore.R.id.side_selection_overlay)
        if (sideContainer != null && sideOverlay == null) sideOverlay = SegmentSelectorView(sideContainer)
        val sideView = sideOverlay
        if (sideShown) {
            sideView?.hide()
            sideContainer?.visibility = View.GONE
            binding.nestedSelectedModifierName.text = context.getString(com.redrobin.appstore.R.string.modifier_customize_button)
            sideShown = false
            return
        }
        if (sideContainer != null && sideView != null) {
            sideView.show()
            sideContainer.visibility = View.VISIBLE
            binding.nestedSelectedModifierName.text = context.getString(com.redrobin.appstore.R.string.modifier_hide_button)
            sideShown = true
            // As with the two-choice overlay, an unselected parent is confirmed before its child
            // choice is applied.
            sideView.setSelectionListener { option ->
                val cat = data.modifier.modifierCategories?.getOrNull(0)
                if (cat != null) {
                    if (!data.isSelected) {
                        listener.applyChanges(
                            ModifierAction.ModifierChange(
                                data.category,
                                data.modifier,
                                CartAction.Confirm
                            )
                        )
                    }
                    // If no child carries the matching name, target is null. The selector then
                    // stays open and no action is sent.
                    val target = when (option) {
                        "LEFT" -> cat.modifiers?.find { it.name.equals("Left", ignoreCase = true) }
                        "RIGHT" -> cat.modifiers?.find { it.name.equals("Right", ignoreCase = true) }
                        "WHOLE" -> cat.modifiers?.find { it.name.equals("Whole", ignoreCase = true) }
                        else -> null
                    }
                    if (target != null) {
                        listener.applyChanges(
                            ModifierAction.ModifierChange(
                                cat,
                                target,
                                CartAction.Confirm
                            )
                        )
                        sideView.hide()
                        sideContainer.visibility = View.GONE
                        binding.nestedSelectedModifierName.text = context.getString(com.redrobin.appstore.R.string.modifier_customize_button)
                        sideShown = false
                    }
                }
            }
            val cat = data.modifier.modifierCategories?.getOrNull(0)
            val selectedChoice = cat?.selectedModifiers?.getOrNull(0)?.productModifier
            // Whole is the default both when nothing is selected and when the selected child has
            // some other name.
            val initial = when {
                selectedChoice == null -> "WHOLE"
                selectedChoice.name.equals("Left", true) -> "LEFT"
                selectedChoice.name.equals("Right", true) -> "RIGHT"
                selectedChoice.name.equals("Whole", true) -> "WHOLE"
                else -> "WHOLE"
            }
            sideView.selectOption(initial, triggerListener = false)
        }
    }

    /**
     * inflate is called with attachToRoot false, which leaves attaching the row view to its parent
     * list.
     */
    companion object Factory {
        fun create(parent: ViewGroup): ModifierViewHolder {
            val binding = ModifierItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ModifierViewHolder(binding)
        }
    }
}
