/*
 * Binds one modifier-category header row in a product details list. The public extension on
 * ModifierTitleItemBinding passes every argument to a private function. That function first works
 * out visibility flags from three inputs: the ModifiersExtraInfo settings, the layout flags on the
 * category and its parent, and the row's position. It then writes those flags into the row's
 * views: icon, dividers, burger price and quantity, limits text, tag and accordion arrow. Apart
 * from its arguments, it reads state only through extra's expanded-state lookups, and its only
 * callback is the arrow click, which is reported to ProductDetailsActions.
 */
package app.modifiers.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import app.databinding.ModifierTitleItemBinding
import app.order3.describeSelectionLimits
import app.order3.getSelectedQuantity
import app.order3.isMinimumSatisfied
import app.order3.isRequired
import app.talletra.ModifiersExtraInfo
import app.talletra.ProductLayoutFlags
import app.ui3.AccessibilityUtils
import app.ui4.TextViewUtils
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.views.order.product.formatModifierCost
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsActions

/**
 * itemPosition is the row's index among its siblings, and index 0 changes how the icon and bottom
 * divider are chosen. A null item makes the row fall back to optional styling with the limits text
 * and arrow hidden.
 */
fun ModifierTitleItemBinding.bind(
    title: String,
    item: ProductModifierCategory?,
    extra: ModifiersExtraInfo,
    listener: ProductDetailsActions,
    parentModifiersCategory: ProductModifierCategory?,
    burgerModifier: ProductModifier?,
    itemPosition: Int
) {
    bindCategoryRow(
        binding = this,
        title = title,
        item = item,
        extra = extra,
        listener = listener,
        parentModifiersCategory = parentModifiersCategory,
        burgerModifier = burgerModifier,
        position = itemPosition
    )
}

/**
 * The lint suppression covers the Context.getDrawable calls that set the tag backgrounds below.
 */
@SuppressLint("UseCompatLoadingForDrawables")
private fun bindCategoryRow(
    binding: ModifierTitleItemBinding,
    title: String,
    item: ProductModifierCategory?,
    extra: ModifiersExtraInfo,
    listener: ProductDetailsActions,
    parentModifiersCategory: ProductModifierCategory?,
    burgerModifier: ProductModifier?,
    position: Int
) {
    with(binding) {
        val context = root.context
        // isNestedChild is true exactly when extra is not at root level, and this split drives the
        // icon, divider and accordion choices below.
        val isNestedChild = !extra.isRootLevel()
        // The flag is read from the parent category's metadata. A null parent or null metadata
        // gives false through the "== true" comparison.
        val isChildrenAsSiblings = parentModifiersCategory?.metaDataList?.any { it == ProductLayoutFlags.childrenAsSiblings } == true
        // Example: a nested row at position 0, whose parent has childrenAsSiblings, outside inline
        // mode, gives true.
        val shouldHideMinimumsFirstSelectedItem = isNestedChild && (position == 0 && isChildrenAsSiblings) && !extra.isInlineMode
        // True when any modifier has children and a non-empty modifierCategories list. Null
        // modifiers give false.
        val hasNestedChildrenModifierCategories =
            (item?.modifiers?.any { it.hasChildren() && !it.modifierCategories.isNullOrEmpty() }) ?: false
        val shouldShowAccordion = !extra.isAccordionDisabled && (hasNestedChildrenModifierCategories || (!extra.isRootLevel() && isNestedChild))
        // In the linear product-details layout, a forced-hidden accordion is enough on its own,
        // given canHideAccordion. Otherwise the row must be nested, non-inline and showing the
        // accordion.
        val shouldHideAccordionForProductDetailsLinearLayout = when {
            extra.isProductDetailsLinearLayout ->
                extra.canHideAccordion && (extra.isAccordionForcedHidden || !extra.isInlineMode && !extra.isRootLevel() && isNestedChild && shouldShowAccordion)

            else ->
                extra.canHideAccordion && !extra.isInlineMode && !extra.isRootLevel() && isNestedChild && shouldShowAccordion
        }
        // Unlike childrenAsSiblings, the V2 flag is read from this item's own metadata, not the
        // parent's.
        val isChildrenAsSiblingsV2 = item?.metaDataList?.any { it == ProductLayoutFlags.childrenAsSiblingsV2 } == true
        val shouldHideMinimumsFirstSelectedItemWithSiblingsV2 = isChildrenAsSiblingsV2 && isNestedChild && position == 0
        // Because && binds tighter than ||, the first term means inline mode together with the
        // hide-when-inline setting.
        val shouldHideIconThree = extra.isInlineMode && extra.isIconHiddenWhenInline || (extra.isRootLevel() && extra.isAccordionForcedHidden) ||
            shouldHideAccordionForProductDetailsLinearLayout || shouldHideMinimumsFirstSelectedItem

        // The first-sibling cases win over GONE and use INVISIBLE, so the icon keeps its layout
        // space.
        iconThree.visibility = when {
            shouldHideMinimumsFirstSelectedItem || shouldHideMinimumsFirstSelectedItemWithSiblingsV2 -> View.INVISIBLE
            shouldHideIconThree -> View.GONE
            else -> View.VISIBLE
        }

        // Trace: a V2 first row gives GONE. Any root row, or a nested row at position 0, follows
        // the icon-hiding result. A nested row at any later position gives GONE.
        dividerBottom.visibility = when {
            shouldHideMinimumsFirstSelectedItemWithSiblingsV2 -> View.GONE
            !isNestedChild -> {
                if (shouldHideIconThree) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            position == 0 -> {
                if (shouldHideIconThree) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            else -> View.GONE
        }

        // -1 marks a missing parent or burger modifier. The "> 0" checks below treat it the same
        // as nothing selected.
        val modifierSelectedQuantity = if (parentModifiersCategory != null && burgerModifier != null)
            parentModifiersCategory.getSelectedQuantity(burgerModifier)
        else
            -1

        // Open state is looked up by the item's name, and only when both a burger modifier and an
        // item are present.
        val isModifierRootOpen = if (burgerModifier != null && item != null) {
            extra.isCategoryExpanded(item.name)
        } else false

        // The parent's firstChoiceOnly flag gates the bottom divider, the burger price and the
        // quantity text.
        val isFirstChoiceOnly = parentModifiersCategory?.metaDataList?.any { it == ProductLayoutFlags.firstChoiceOnly } == true

        when {
            // The divider gets a size_10 top margin only for a collapsed burger row under
            // firstChoiceOnly with the divider setting enabled.
            burgerModifier != null && isFirstChoiceOnly && !isModifierRootOpen && extra.isFirstChoiceDividerEnabled -> {
                val padding = context.resources.getDimensionPixelSize(R.dimen.size_10)
                val marginLayoutParams = bottomDivider.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.topMargin = padding
                bottomDivider.layoutParams = marginLayoutParams
                TextViewUtils.show(bottomDivider)
            }

            else -> {
                // Resetting the margin to 0 keeps a margin set by an earlier bind of the same view
                // from carrying over.
                val marginLayoutParams = bottomDivider.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.topMargin = 0
                bottomDivider.layoutParams = marginLayoutParams
                TextViewUtils.hide(bottomDivider)
            }
        }

        subtitleOne.text = title
        subtitleOne.setTextColor(context.getColor(R.color.red_dark))

        when {
            burgerModifier != null && isFirstChoiceOnly -> {
                val burgerModifierCost = burgerModifier.cost
                // A cost of 0 or less hides the price.
                if (burgerModifierCost > 0) {
                    TextViewUtils.show(burgerPrice)
                    burgerPrice.text = formatModifierCost(burgerModifierCost, context)
                } else {
                    TextViewUtils.hide(burgerPrice)
                }
            }

            else -> {
                TextViewUtils.hide(burgerPrice)
            }
        }

        when {
            // Example: a selected quantity of 2 is formatted into productQuantity. The -1 marker
            // hides the text.
            burgerModifier != null && isFirstChoiceOnly && (modifierSelectedQuantity > 0) -> {
                TextViewUtils.show(burgerQuantityText)
                burgerQuantityText.text = context.getString(R.string.productQuantity, modifierSelectedQuantity)
            }

            else -> {
                TextViewUtils.hide(burgerQuantityText)
            }
        }

        AccessibilityUtils.setHeading(context, subtitleOne, title)

        if (item != null) {
            // A null limits description hides the line. Otherwise the text is passed through
            // highlightNumbers.
            val selectedLimitsText = item.describeSelectionLimits(context)
            if (selectedLimitsText != null) {
                titleThree.visibility = View.VISIBLE
                titleThree.text = highlightNumbers(context, selectedLimitsText)
            } else {
                titleThree.visibility = View.GONE
            }
            // The description is read back from the view's text, so it matches whatever was just
            // set.
            AccessibilityUtils.setDescription(titleThree, titleThree.text.toString())
        } else {
            titleThree.visibility = View.GONE
        }

        if (item != null) {
            // Any selected modifier marked disabled keeps the tag from showing as selected.
            val hasDisabledOption = item.selectedModifiers.any { it.productModifier?.modifierAvailability?.isDisabled == true }
            // In quantity-tag mode, the tag appears only as "selected", and only on a collapsed
            // burger row with a positive quantity.
            if (extra.isQuantityTagMode) {
                if (burgerModifier != null && modifierSelectedQuantity > 0 && !isModifierRootOpen) {
                    with(subtitleTwo) {
                        visibility = View.VISIBLE
                        text = context.getString(R.string.product_modifier_category_selected_label_text)
                        background = context.getDrawable(R.drawable.bg_selected_tag)
                        setTextColor(context.getColor(R.color.white))
                        AccessibilityUtils.setDescription(subtitleTwo, subtitleTwo.text.toString())
                    }
                } else {
                    subtitleTwo.visibility = View.GONE
                }
            } else {
                subtitleTwo.visibility = View.VISIBLE
                when {
                    item.isRequired() -> with(subtitleTwo) {
                        // A required category shows "selected" only when it has selections, none
                        // of them disabled, and its minimum is met. Otherwise it shows the
                        // required tag.
                        if (item.selectedModifiers.isNotEmpty() && !hasDisabledOption && item.isMinimumSatisfied()) {
                            background = context.getDrawable(R.drawable.bg_selected_tag)
                            text = context.getString(R.string.product_modifier_category_selected_label_text)
                            setTextColor(context.getColor(R.color.white))
                        } else {
                            text = context.getString(R.string.product_modifier_category_required_label_text)
                            background = context.getDrawable(R.drawable.bg_required_tag)
                            setTextColor(context.getColor(R.color.white))
                        }
                    }

                    else -> with(subtitleTwo) {
                        text = context.getString(R.string.product_modifier_category_optional_label_text)
                        setTextColor(context.getColor(R.color.red_dark))
                        background = context.getDrawable(R.drawable.bg_optional_tag)
                    }
                }
                AccessibilityUtils.setDescription(subtitleTwo, subtitleTwo.text.toString())
            }

            // Required categories never get the arrow, and neither does any row when extra hides
            // it.
            if (!item.isRequired() && !extra.isAccordionArrowHidden) {
                TextViewUtils.show(accordionArrow)
                // An empty category keeps its expanded state under its name and id
                val isExpanded =
                    (item.modifiers.isNullOrEmpty() && item.selectedModifiers.isNullOrEmpty() && item.modifierCategoryId != 0L).let {
                        if (it) {
                            // Example: name "Sauces" with id 42 is looked up under "Sauces_42",
                            // and a missing key counts as collapsed.
                            val uniqueKey = "${item.name}_${item.modifierCategoryId}"
                            extra.expandedStates()[uniqueKey] ?: false
                        } else {
                            // isAllExpanded overrides the per-name state.
                            extra.isAllExpanded || extra.isCategoryExpanded(item.name)
                        }
                    }

                when {
                    else -> {
                        accordionArrow.setImageResource(
                            if (isExpanded) R.drawable.accordion_arrow_up else R.drawable.accordion_arrow_down
                        )
                        // The click sends the opposite of the state captured at bind time and does
                        // not change the arrow image itself.
                        accordionArrow.setOnClickListener {
                            listener.onAccordionToggled(item, !isExpanded)
                        }
                    }
                }

                // This replaces the tag chosen above for this optional category. Any non-disabled
                // selection means "selected", with no minimum check.
                if (!extra.isQuantityTagMode) {
                    when {
                        item.selectedModifiers.isNotEmpty() && !hasDisabledOption -> {
                            subtitleTwo.text = context.getString(R.string.product_modifier_category_selected_label_text)
                            subtitleTwo.background = context.getDrawable(R.drawable.bg_selected_tag)
                            subtitleTwo.setTextColor(context.getColor(R.color.white))
                        }

                        else -> {
                            subtitleTwo.text = context.getString(R.string.product_modifier_category_optional_label_text)
                            subtitleTwo.background = context.getDrawable(R.drawable.bg_optional_tag)
                            subtitleTwo.setTextColor(context.getColor(R.color.red_dark))
                        }
                    }
                }
            } else {
                TextViewUtils.hide(accordionArrow)
            }
        } else {
            // With no item, the row gets optional styling and no arrow, whatever the settings in
            // extra.
            subtitleTwo.text = context.getString(R.string.product_modifier_category_optional_label_text)
            subtitleTwo.setTextColor(context.getColor(R.color.red_dark))
            subtitleTwo.background = context.getDrawable(R.drawable.bg_optional_tag)
            TextViewUtils.hide(accordionArrow)
        }
    }
}
