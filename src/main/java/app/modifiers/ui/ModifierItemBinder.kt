/*
 * Binds one nested modifier row in a product's details list and turns taps on it into
 * ModifierAction.ModifierChange calls on a ProductDetailsActions listener. bindItem chooses the
 * row's name text, colors and image alpha from a fixed order of cases: disabled, store
 * unavailable, blocked by the category's selection state, a "not selected" placeholder, or normal.
 * It then runs the smaller bind steps for clicks, selection controls, cost, customize state,
 * quantity stepper, tick mark and icon. The customize button opens one of three things, chosen by
 * the modifier's layout metadata: an inline pink overlay, a left/right/whole segment selector, or
 * a NestedModifierSheet. The two inline widgets and their open flags live on the
 * NestedModifierViewHolder, so they persist across binds of the same holder.
 */
package app.modifiers.ui

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.databinding.NestedModifierItemBinding
import app.order3.ImageLoader
import app.order3.getSelectedModifierNames
import app.order3.getSelectedQuantity
import app.order3.getSelectionState
import app.order3.maxQuantityFor
import app.order3.supportsQuantities
import app.talletra.CartAction
import app.talletra.ModifierAction
import app.talletra.NestedModifierSheet
import app.talletra.PinkOptionsOverlay
import app.talletra.ProductLayoutFlags
import app.talletra.SegmentSelectorView
import listeners.QuantityChangeListener
import app.ui3.AccessibilityUtils.setHeading
import app.ui3.setVisible
import app.ui4.hide
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.order.product.formatModifierCost
import com.seltatix.apps.stock.views.order.product.modifiers.NestedModifierViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsActions

/**
 * Holds no state of its own. Per-row state lives only in the binding's views and in the view
 * holder passed to each call.
 */
internal object ModifierItemBinder {

    /**
     * Delegates to bindModifierItem. The view holder's cached overlays and open flags are read and
     * written on every call, so they carry over when the same holder is bound again.
     */
    fun bindItem(
        binding: NestedModifierItemBinding,
        data: ProductModifierData,
        listener: ProductDetailsActions,
        viewHolder: NestedModifierViewHolder
    ) = bindModifierItem(binding, data, listener, viewHolder)

    fun getItemTotalCost(item: NestedModifierViewItem): Double = calculateItemCost(item)

    fun joinCategoryNames(categories: List<ProductModifierCategory>): String = buildCategoryText(categories)

    private fun bindModifierItem(
        binding: NestedModifierItemBinding,
        data: ProductModifierData,
        listener: ProductDetailsActions,
        viewHolder: NestedModifierViewHolder
    ) {
        // The row's root context supplies every color, string and drawable looked up below.
        val context = binding.root.context
        binding.bindImage(data)

        // shouldDisableCard from the category's selection state marks a row that cannot be picked
        // right now. The same state is computed again in bindCustomizeState and onItemClicked.
        val state = data.category.getSelectionState(data.isSelected, data.isDisabled)
        val isBlocked = state.shouldDisableCard
        val isStoreUnavailable = data.extraInfo.isUnavailable

        // The first matching branch wins, so the order matters. With isDisabled true and
        // isUnavailable true, the second branch runs: the unavailable label is hidden, the image
        // stays at full alpha and the row is made unclickable. A blocked row is only reached when
        // neither flag applies.
        when {
            // Only this case shows the unavailable label and dims the image to 0.3. It leaves
            // rootLayout's click state alone, and onItemClicked returns early for this same
            // condition.
            data.isDisabled && !isStoreUnavailable -> {
                binding.unavailableText.visibility = VISIBLE
                binding.modifierName.text = data.title
                binding.modifierName.setTextColor(context.getColor(R.color.disabled_state_color))
                binding.modifierCost.setTextColor(context.getColor(R.color.disabled_state_color))
                binding.customizeContainer.hide()
                binding.modifierImage.alpha = 0.3f
            }

            // The store-unavailable look matches the blocked look below. It differs from the
            // disabled case by turning off rootLayout and keeping the image opaque.
            isStoreUnavailable -> {
                binding.unavailableText.visibility = GONE
                binding.modifierName.text = data.title
                binding.modifierName.setTextColor(context.getColor(R.color.disabled_state_color))
                binding.modifierCost.setTextColor(context.getColor(R.color.disabled_state_color))
                binding.customizeContainer.hide()
                binding.rootLayout.isClickable = false
                binding.rootLayout.isEnabled = false
                binding.modifierImage.alpha = 1f
            }

            isBlocked -> {
                binding.unavailableText.visibility = GONE
                binding.modifierName.text = data.title
                binding.modifierName.setTextColor(context.getColor(R.color.disabled_state_color))
                binding.modifierCost.setTextColor(context.getColor(R.color.disabled_state_color))
                binding.customizeContainer.hide()
                binding.rootLayout.isClickable = false
                binding.rootLayout.isEnabled = false
                binding.modifierImage.alpha = 1f
            }

            // A placeholder row shows the fixed "not selected" string in red_dark instead of
            // data.title.
            data.isNotSelectedItem -> {
                binding.unavailableText.visibility = GONE
                binding.modifierName.setTextColor(context.getColor(R.color.red_dark))
                binding.modifierName.text = context.getString(R.string.modifier_not_selected_title)
                binding.modifierImage.alpha = 1f
            }

            else -> {
                // A normal row shows its title in red_darkest and keeps the image fully opaque.
                binding.unavailableText.visibility = GONE
                binding.modifierName.setTextColor(context.getColor(R.color.red_darkest))
                binding.modifierName.text = data.title
                binding.modifierImage.alpha = 1f
            }
        }

        // The accessibility heading always uses data.title, even when the placeholder string is
        // what appears on screen.
        setHeading(context, binding.modifierName, data.title)

        // The order of these steps matters. bindSelectionControls sets the checkbox, and
        // bindCustomizeState may then uncheck it, so swapping them would change what the checkbox
        // shows.
        binding.bindClickListener(data, listener)
        binding.bindSelectionControls(data, listener)
        binding.bindCost(data)
        binding.bindCustomizeState(data, listener, viewHolder)
        binding.bindQuantitySelector(data, listener)
        binding.bindQuantityVisibility(data)
        binding.bindIcon(data)
    }

    /**
     * The result is quantity times unit cost, with quantity raised to at least 1. For example,
     * quantity 3 at cost 0.5 gives 1.5. A modifier with no selected entry counts as 1, so it still
     * returns 0.5.
     */
    private fun calculateItemCost(item: NestedModifierViewItem): Double {
        val quantity = getSelectedQuantity(item)
        return quantity * item.modifier.cost
    }

    /**
     * Names come from the categories' selected modifiers and are joined with ", ". If no names
     * come back, the result is an empty string.
     */
    private fun buildCategoryText(modifierCategories: List<ProductModifierCategory>): String {
        return modifierCategories.getSelectedModifierNames().joinToString(", ")
    }

    /**
     * Tapping customize toggles the overlay, with the open state tracked in
     * viewHolder.pinkShown. The overlay is created once per view holder and cached in
     * pinkOverlay. Its labels are fixed from the first two nested modifiers at that first
     * creation.
     */
    private fun NestedModifierItemBinding.setupBeefPattyOverlay(
        data: ProductModifierData,
        listener: ProductDetailsActions,
        viewHolder: NestedModifierViewHolder
    ) {
        // findViewById returns null when the row's layout has no beef_patty_overlay, and every use
        // below allows for that.
        val overlay = root.findViewById<FrameLayout>(R.id.beef_patty_overlay)
        // Fallback labels are used when the first nested category is missing or has fewer than two
        // modifiers. For example, a single modifier "Medium" gives the labels "Medium" and "SOME
        // PINK".
        if (overlay != null && viewHolder.pinkOverlay == null) {
            val category = data.modifier.modifierCategories?.firstOrNull()
            val modifiers = category?.modifiers ?: emptyList()
            val leftLabel = modifiers.getOrNull(0)?.name ?: "NO PINK"
            val rightLabel = modifiers.getOrNull(1)?.name ?: "SOME PINK"
            viewHolder.pinkOverlay = PinkOptionsOverlay(overlay, leftLabel, rightLabel)
        }

        // This is null only when the layout has no overlay view, because otherwise it was created
        // just above.
        val selector = viewHolder.pinkOverlay

        // A tap while open closes the overlay and returns early. The option listener and the
        // preselection are set only on the opening tap.
        if (viewHolder.pinkShown) {
            selector?.hide()
            overlay?.visibility = GONE
            nestedSelectedModifierName.text = root.context.getString(R.string.modifier_customize_button)
            viewHolder.pinkShown = false
            return
        }

        // If the layout has no beef_patty_overlay, nothing opens and pinkShown stays false.
        if (selector == null || overlay == null) return
        selector.show()
        overlay.visibility = VISIBLE
        nestedSelectedModifierName.text = root.context.getString(R.string.modifier_hide_button)
        viewHolder.pinkShown = true

        // Unlike the labels, the category and modifiers are read from this bind's data each time
        // the overlay opens.
        val category = data.modifier.modifierCategories?.firstOrNull()
        val modifiers = category?.modifiers ?: emptyList()

        // The listener is set again on every open, so it captures the data of the bind whose
        // customize button was tapped.
        selector.setOptionListener { option ->
            if (category == null) return@setOptionListener
            // The parent modifier is confirmed before the nested choice is applied. This way the
            // nested change is sent only while the parent is selected.
            if (!data.isSelected) {
                listener.applyChanges(
                    ModifierAction.ModifierChange(data.category, data.modifier, CartAction.Confirm)
                )
            }

            // Options map to modifiers by position: "NO PINK" to the first and "SOME PINK" to the
            // second, with names compared ignoring case. Any other option falls back to the first
            // modifier. With ["Medium", "Well"], "SOME PINK" picks "Well". With no modifiers,
            // nothing is applied and the overlay stays open.
            val targetModifier = modifiers.firstOrNull {
                when (option) {
                    "NO PINK" -> it.name.equals(modifiers.getOrNull(0)?.name ?: "", ignoreCase = true)
                    "SOME PINK" -> it.name.equals(modifiers.getOrNull(1)?.name ?: "", ignoreCase = true)
                    else -> false
                }
            } ?: modifiers.firstOrNull()

            // After the choice is applied, the overlay closes and the button text and pinkShown go
            // back to the closed state, the same as a second tap.
            targetModifier?.let { modifier ->
                listener.applyChanges(
                    ModifierAction.ModifierChange(
                        category,
                        modifier,
                        CartAction.Confirm
                    )
                )
                selector.hide()
                overlay.visibility = GONE
                nestedSelectedModifierName.text = root.context.getString(R.string.modifier_customize_button)
                viewHolder.pinkShown = false
            }
        }

        // The preselection comes from the category's first selected modifier. With ["Medium",
        // "Well"] and "well" selected, it gives "SOME PINK". No selection, no modifiers or an
        // unknown name all give "NO PINK".
        val selectedModifier = category?.selectedModifiers?.firstOrNull()?.productModifier
        val initialOption = when {
            selectedModifier == null || modifiers.isEmpty() -> "NO PINK"
            selectedModifier.name.equals(modifiers.getOrNull(0)?.name, ignoreCase = true) -> "NO PINK"
            modifiers.size > 1 && selectedModifier.name.equals(modifiers[1].name, ignoreCase = true) -> "SOME PINK"
            else -> "NO PINK"
        }
        selector.select(initialOption, false)
    }

    /**
     * This works like the beef patty toggle, but the SegmentSelectorView is cached in
     * sideOverlay and the open flag is sideShown.
     */
    private fun NestedModifierItemBinding.setupSideSelection(
        data: ProductModifierData,
        listener: ProductDetailsActions,
        viewHolder: NestedModifierViewHolder
    ) {
        // The segment selector is built once from the overlay view, with no labels taken from the
        // data.
        val overlay = root.findViewById<FrameLayout>(R.id.side_selection_overlay)
        if (overlay != null && viewHolder.sideOverlay == null) {
            viewHolder.sideOverlay = SegmentSelectorView(overlay)
        }

        val sideSelector = viewHolder.sideOverlay

        // As with the pink overlay, a tap while open only closes it and returns.
        if (viewHolder.sideShown) {
            sideSelector?.hide()
            overlay?.visibility = GONE
            nestedSelectedModifierName.text = root.context.getString(R.string.modifier_customize_button)
            viewHolder.sideShown = false
            return
        }

        // sideShown and the hide text are set before the null checks below. So with no overlay in
        // the layout, the next tap takes the close path.
        sideSelector?.show()
        overlay?.visibility = VISIBLE
        nestedSelectedModifierName.text = root.context.getString(R.string.modifier_hide_button)
        viewHolder.sideShown = true

        // The listener and the preselection are set only when both the selector and the overlay
        // view exist.
        val activeSelector = sideSelector ?: return
        if (overlay == null) return
        activeSelector.setSelectionListener { option ->
            val category = data.modifier.modifierCategories?.firstOrNull()
            if (category == null) return@setSelectionListener
            if (!data.isSelected) {
                listener.applyChanges(
                    ModifierAction.ModifierChange(data.category, data.modifier, CartAction.Confirm)
                )
            }

            // Segment codes map to modifier names matched ignoring case, so "RIGHT" finds a
            // modifier named "right". An unknown code or a missing name applies nothing and leaves
            // the selector open, although the parent may already be confirmed by then.
            val optionName = when (option) {
                "LEFT" -> "Left"
                "RIGHT" -> "Right"
                "WHOLE" -> "Whole"
                else -> null
            }

            val targetModifier = optionName?.let { label ->
                category.modifiers?.firstOrNull { it.name.equals(label, ignoreCase = true) }
            }

            targetModifier?.let { modifier ->
                listener.applyChanges(
                    ModifierAction.ModifierChange(
                        category,
                        modifier,
                        CartAction.Confirm
                    )
                )
                activeSelector.hide()
                overlay.visibility = GONE
                nestedSelectedModifierName.text = root.context.getString(R.string.modifier_customize_button)
                viewHolder.sideShown = false
            }
        }

        // The preselection mirrors the mapping above. No selection, or a name other than Left,
        // Right or Whole, selects "WHOLE".
        val category = data.modifier.modifierCategories?.firstOrNull()
        val selectedModifier = category?.selectedModifiers?.firstOrNull()?.productModifier
        val selectedSide = when {
            selectedModifier == null -> "WHOLE"
            selectedModifier.name.equals("Left", ignoreCase = true) -> "LEFT"
            selectedModifier.name.equals("Whole", ignoreCase = true) -> "WHOLE"
            selectedModifier.name.equals("Right", ignoreCase = true) -> "RIGHT"
            else -> "WHOLE"
        }
        activeSelector.selectOption(selectedSide, false)
    }

    /**
     * The selected entry is looked up by modifierId, and its quantity becomes 0 when absent, then
     * is raised to minimumQuantity. With the default of 1, an unselected modifier gives 1 and a
     * quantity of 4 stays 4.
     */
    private fun getSelectedQuantity(item: NestedModifierViewItem, minimumQuantity: Int = 1): Int {
        val category = item.category
        val selectedModifier = category.getSelectedModifierWithId(item.modifier.modifierId)
        val quantity = selectedModifier?.quantity ?: 0
        return maxOf(quantity, minimumQuantity)
    }

    private fun NestedModifierItemBinding.bindClickListener(
        data: ProductModifierData,
        listener: ProductDetailsActions
    ) {
        // The arrow is hidden on every bind, and no step here shows it again.
        modifierArrow.hide()

        // This is captured at bind time. If the selection changes, the click behaves by the old
        // value until the row is bound again.
        val supportsQty = data.category.supportsQuantities() && data.isSelected

        // The handler is set on cardContainer, not rootLayout, so disabling rootLayout elsewhere
        // is not what stops these taps. The early returns in onItemClicked do that.
        cardContainer.setOnClickListener { view ->
            onItemClicked(data, supportsQty, listener, view)
        }
    }

    private fun onItemClicked(
        data: ProductModifierData,
        supportsQty: Boolean,
        listener: ProductDetailsActions,
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        val category = data.category
        val modifier = data.modifier
        val isSelected = data.isSelected
        val isDisabled = data.isDisabled

        val isStoreUnavailable = data.extraInfo.isUnavailable
        // A disabled row that is not store-unavailable ignores taps, which matches the first
        // branch of bindModifierItem.
        if (isDisabled && !isStoreUnavailable) return

        // A row blocked by its category's selection state ignores taps.
        if (category.getSelectionState(isSelected, isDisabled).shouldDisableCard) return

        when {
            // A quantity row only gets added by a card tap. Removing it goes through the stepper,
            // where decreasing to 0 sends Dismiss.
            supportsQty -> {
                if (!isSelected) {
                    listener.applyChanges(
                        ModifierAction.ModifierChange(category, modifier, CartAction.Confirm)
                    )
                }
            }
            // In a single-choice category, tapping the selected row deselects it only when the
            // category is not mandatory, so a mandatory category keeps its choice.
            data.isSingleChoice -> {
                if (isSelected) {
                    if (!category.isMandatory) {
                        listener.applyChanges(
                            ModifierAction.ModifierChange(category, modifier, CartAction.Dismiss)
                        )
                    }
                } else {
                    listener.applyChanges(
                        ModifierAction.ModifierChange(category, modifier, CartAction.Confirm)
                    )
                }
            }
            else -> {
                // Every other row toggles: selected rows are dismissed and unselected rows are
                // confirmed.
                val action = if (isSelected) CartAction.Dismiss else CartAction.Confirm
                listener.applyChanges(
                    ModifierAction.ModifierChange(category, modifier, action)
                )
            }
        }
    }

    private fun NestedModifierItemBinding.bindCost(data: ProductModifierData) {
        // Disabled rows hide the cost line entirely.
        if (data.isDisabled) {
            modifierCost.setVisible(false)
            return
        }

        val context = modifierCost.context
        // The formatted cost may be empty, and the checks below treat that as no cost text.
        var displayText: CharSequence = formatModifierCost(data.cost, context)

        val calories = data.calories
        // When both cost and calories exist, they are combined through the cost-and-calories
        // string. When only calories exist, they are shown alone. Otherwise the cost text stays as
        // it is.
        if (calories.isNotEmpty() && displayText.isNotEmpty()) {
            displayText = context.getString(
                R.string.modifier_cost_and_calories_text,
                displayText,
                calories
            )
        } else if (calories.isNotEmpty()) {
            displayText = calories
        }

        modifierCost.text = displayText
        // Visibility depends on the raw cost and the calories, not on the text. With cost 0.0 and
        // no calories, the line is hidden even if the formatted text is not empty.
        modifierCost.setVisible(data.cost != 0.0 || calories.isNotEmpty())
    }

    private fun NestedModifierItemBinding.bindImage(data: ProductModifierData) {
        // The check below uses the mobile-app entry, but the loaded URL is built from the
        // mobile-app-large entry prefixed with DrabeLioApplication.appContext.
        val imagePath = data.images["mobile-app-large"]
        val imageUrl = "${DrabeLioApplication.appContext}$imagePath"
        val thumbnailPath = data.images["mobile-app"]

        // When the mobile-app entry is null or empty, the bundled default drawable is loaded
        // instead.
        if (!thumbnailPath.isNullOrEmpty()) {
            ImageLoader.loadImage(modifierImage, imageUrl)
        } else {
            ImageLoader.loadImage(modifierImage, R.drawable.modifier_default_img)
        }
    }

    private fun NestedModifierItemBinding.bindIcon(data: ProductModifierData) {
        SigningHelper.loadIcon(data.modifier, modifierIcon)
    }

    private fun NestedModifierItemBinding.bindQuantitySelector(
        data: ProductModifierData,
        listener: ProductDetailsActions
    ) {
        // Rows whose category has no quantities leave the stepper untouched here.
        // bindSelectionControls handles its visibility only for quantity categories.
        if (data.category.supportsQuantities()) {
            val quantity = data.category.getSelectedQuantity(data.modifier)
            val maxQuantity = data.category.maxQuantityFor(data.modifier)

            quantitySelector.apply {
                setMinQuantity(0)
                setCurrentQuantity(quantity)
                // The maximum is raised to the current quantity, so an existing count above the
                // computed limit still fits. For example, a max of 2 with a current quantity of 3
                // becomes a max of 3.
                setMaxQuantity(maxQuantity.coerceAtLeast(quantity))

                changeQuantityListener = object : QuantityChangeListener {
                    override fun onQuantityIncreased(newQuantity: Int) {
                        listener.applyChanges(
                            ModifierAction.ModifierChange(
                                data.category,
                                data.modifier,
                                CartAction.UpdateQuantity(newQuantity)
                            )
                        )
                    }

                    override fun onQuantityDecreased(newQuantity: Int) {
                        // Reaching 0 removes the modifier with Dismiss instead of sending
                        // UpdateQuantity(0).
                        if (newQuantity == 0) {
                            listener.applyChanges(
                                ModifierAction.ModifierChange(
                                    data.category,
                                    data.modifier,
                                    CartAction.Dismiss
                                )
                            )
                        } else {
                            listener.applyChanges(
                                ModifierAction.ModifierChange(
                                    data.category,
                                    data.modifier,
                                    CartAction.UpdateQuantity(newQuantity)
                                )
                            )
                        }
                    }
                }
            }

            quantitySelectorLayout.setOnClickListener { view ->
                onNoOpClick(view)
            }
        }
    }

    private fun onNoOpClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Consumes the click so it does not reach the parent item
    }

    private fun NestedModifierItemBinding.bindSelectionControls(
        data: ProductModifierData,
        listener: ProductDetailsActions
    ) {
        // Both controls are set GONE and nothing here makes them visible. Only their checked and
        // enabled state is kept in step with the data.
        checkBoxButton.visibility = GONE
        radioButton.visibility = GONE

        // The radio button's state is used only for single-choice categories whose maxSelects is
        // 0. All other rows use the checkbox.
        if (data.isSingleChoice && data.category.maxSelects == 0) {
            radioButton.isChecked = data.isSelected
            radioButton.isEnabled = !data.isDisabled
        } else {
            checkBoxButton.isChecked = data.isSelected
            checkBoxButton.isEnabled = !data.isDisabled
        }

        // The stepper shows only while the row is selected, so an unselected row can be added only
        // by a card tap.
        if (data.category.supportsQuantities()) {
            quantitySelectorLayout.setVisible(data.isSelected)
        }
    }

    private fun NestedModifierItemBinding.bindCustomizeState(
        data: ProductModifierData,
        listener: ProductDetailsActions,
        viewHolder: NestedModifierViewHolder
    ) {
        val state = data.category.getSelectionState(data.isSelected, data.isDisabled)
        val isBlocked = state.shouldDisableCard

        // A row is interactive only when it is neither disabled nor blocked. Only then is
        // rootLayout turned back on, and the customize button can appear only in this case.
        val isSelectionInteractive = !data.isDisabled && !isBlocked
        if (isSelectionInteractive) {
            rootLayout.apply {
                isClickable = true
                isEnabled = true
            }

            val hasNestedCategories = !data.modifier.modifierCategories.isNullOrEmpty()

            nestedSelectedModifierName.apply {
                // The customize button needs both a selected row and nested categories. In every
                // other case, its listeners are cleared so a reused row cannot open another
                // modifier's customize UI.
                if (data.isSelected && hasNestedCategories) {
                    text = context.getString(R.string.modifier_customize_button)
                    setVisible(true)
                    isClickable = true
                    isFocusable = true

                    setOnClickListener { view ->
                        onCustomizeClick(data, this@bindCustomizeState, listener, viewHolder, view)
                    }
                } else {
                    setVisible(false)
                    isClickable = false
                    isFocusable = false
                    setOnClickListener(null)
                    setOnTouchListener(null)
                }
            }

            // The error icon appears only on a selected row with nested categories that reports
            // required nested issues.
            val hasIssues = data.isSelected && hasNestedCategories && data.hasNestedRequiredIssues
            customizeErrorIcon.setVisible(hasIssues)

            // This runs after bindSelectionControls and overrides it, unchecking the checkbox when
            // no nested modifiers are selected and the customize arrow flag is set.
            if (data.modifier.selectedModifiers.isEmpty() && data.showCustomizeArrow) {
                checkBoxButton.isChecked = false
            }

            // Selected rows get the stroked background, and unselected rows get the plain one.
            val backgroundRes = if (data.isSelected) {
                R.drawable.bg_modifier_item_with_stroke_corners
            } else {
                R.drawable.bg_modifier_item
            }
            cardContainer.background = ContextCompat.getDrawable(root.context, backgroundRes)
            cardContainer.invalidate()
            cardContainer.requestLayout()
        } else {
            // A non-interactive row always gets the plain background and no customize button. Only
            // a blocked row turns rootLayout off here.
            cardContainer.background = ContextCompat.getDrawable(root.context, R.drawable.bg_modifier_item)
            nestedSelectedModifierName.setVisible(false)

            if (isBlocked) {
                rootLayout.apply {
                    isClickable = false
                    isEnabled = false
                }
            }
        }
    }

    // Chooses the customize UI from the modifier's layout metadata
    private fun onCustomizeClick(
        data: ProductModifierData,
        binding: NestedModifierItemBinding,
        listener: ProductDetailsActions,
        viewHolder: NestedModifierViewHolder,
        @Suppress("UNUSED_PARAMETER") view: View
    ) = with(binding) {
            // A null metadata list counts as empty, which leads to the customize sheet.
            val metadata = data.modifier.metaDataList.orEmpty()
            // When both flags are present, the pink overlay wins over the side selector.
            val isBeefPatty = metadata.any { it == ProductLayoutFlags.renderTemp }
            val isSide = metadata.any { it == ProductLayoutFlags.renderSide }

            when {
                isBeefPatty -> setupBeefPattyOverlay(data, listener, viewHolder)
                isSide -> setupSideSelection(data, listener, viewHolder)
                else -> showCustomizeSheet(data, listener)
            }
        }

    private fun NestedModifierItemBinding.bindQuantityVisibility(data: ProductModifierData) {
        val supportsQuantities = data.category.supportsQuantities()
        val isVisible = supportsQuantities && data.isSelected

        // The tick mark shows for rows that are selected, enabled and have no visible stepper. A
        // selected row in a quantity category shows its stepper instead and keeps the tick mark
        // GONE.
        tickMark.visibility = if (data.isSelected && !data.isDisabled && !isVisible) {
            VISIBLE
        } else {
            GONE
        }
    }

    private fun NestedModifierItemBinding.showCustomizeSheet(
        data: ProductModifierData,
        listener: ProductDetailsActions
    ) {
        val ctx = root.context
        // A modifier without nested categories opens nothing.
        if (data.modifier.modifierCategories.isNullOrEmpty()) return

        NestedModifierSheet.newInstance(data.category, data.modifier).apply {
            // Each nested change first confirms the parent if the row was unselected at bind time,
            // then forwards the nested category, modifier and action as given.
            setNestedModifierListener { nestedModifier, nestedCategory, action ->
                if (!data.isSelected) {
                    listener.applyChanges(
                        ModifierAction.ModifierChange(
                            data.category,
                            data.modifier,
                            CartAction.Confirm
                        )
                    )
                }
                listener.applyChanges(
                    ModifierAction.ModifierChange(nestedCategory, nestedModifier, action)
                )
            }

            // The activity is the context itself when it is a FragmentActivity. Otherwise,
            // ContextWrapper base contexts are unwrapped until one is found. If none is found, the
            // sheet is not shown.
            val activity = when (val owner: Any = ctx) {
                is FragmentActivity -> owner
                is Fragment -> owner.activity
                else -> {
                    var context: Context? = ctx
                    while (context != null && context !is FragmentActivity) {
                        context = (context as? ContextWrapper)?.baseContext
                    }
                    context as? FragmentActivity
                }
            } ?: return@apply

            // The sheet is shown with the bottom-sheet tag string. An exception from show is
            // caught, and no change is applied in that case.
            try {
                show(
                    activity.supportFragmentManager,
                    ctx.getString(R.string.modifier_bottom_sheet_tag)
                )
            } catch (e: Exception) {
            }
        }
    }
}
