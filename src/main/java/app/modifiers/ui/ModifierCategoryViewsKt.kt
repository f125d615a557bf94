/*
 * Binds the header row of one modifier category: a divider and top and bottom spacers whose
 * visibility depends on the row's position and the previous category, the category name as an
 * accessibility heading, a "choose N" line with its numbers highlighted, and a required, selected
 * or optional tag. bindCategory is the entry point and passes everything to bindCategoryViews,
 * while extraInfo supplies the neighbour and accordion state the caller has worked out. Optional
 * categories also get an accordion arrow whose click reports the opposite of the current expansion
 * to the listener. highlightNumbers and colorSubstrings build the styled choose text.
 */
package app.modifiers.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.databinding.ModifierCategoryHeaderViewBinding
import app.order3.describeSelectionLimits
import app.order3.isMinimumSatisfied
import app.order3.isRequired
import app.talletra.ModifiersExtraInfo
import app.talletra.ProductLayoutFlags
import app.ui3.AccessibilityUtils
import app.ui4.TypefaceSpans
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsActions

fun bindCategory(
    binding: ModifierCategoryHeaderViewBinding,
    category: ProductModifierCategory,
    extraInfo: ModifiersExtraInfo,
    listener: ProductDetailsActions,
    position: Int
) {
    bindCategoryViews(binding, category, extraInfo, listener, position)
}

/**
 * Requests the opposite of the expansion state captured when the header was bound, so the header
 * has to be rebound after a toggle before the next click can request the other state.
 */
private fun onAccordionClick(
    listener: ProductDetailsActions,
    category: ProductModifierCategory,
    expanded: Boolean,
    it: View
) = listener.onAccordionToggled(category, !expanded)

@SuppressLint("UseCompatLoadingForDrawables")
private fun bindCategoryViews(
    binding: ModifierCategoryHeaderViewBinding,
    category: ProductModifierCategory,
    extraInfo: ModifiersExtraInfo,
    listener: ProductDetailsActions,
    position: Int
) {
    val context = binding.root.context

    // No divider for the first category, after an expanded accordion category,
    // after a grid container in a create-your-own pizza, or after the family burger bundle.
    var showDivider = position != 0 &&
            (!extraInfo.previousCategoryWasAccordion ||
                    !extraInfo.previousCategoryWasExpanded
                    )

    if (extraInfo.isCreateYourOwnPizza &&
        extraInfo.previousItemWasGridContainer
    ) {
        showDivider = false
    }
    if (extraInfo.shouldHideDividerAfterFamilyBurgerBundle) showDivider = false

    if (showDivider && category.metaDataList?.any { it == ProductLayoutFlags.firstChoiceOnly } == true &&
        extraInfo.previousCategoryWasAccordion &&
        extraInfo.previousCategoryWasExpanded
    ) {
        showDivider = false
    }

    // Example: at position 3 after an expanded accordion the divider is gone, while after a
    // collapsed accordion or a non-accordion category it shows, unless the pizza or family-burger
    // checks above cleared it.
    binding.categoryHeaderDivider.visibility = if (showDivider) View.VISIBLE else View.GONE


    val hasChildrenAsSiblings =
        category.metaDataList?.any { it == ProductLayoutFlags.childrenAsSiblingsV2 } == true
    // One of the first categories after the top that does not lay out its children as siblings
    val isLeadingCategory = position > 0 && !hasChildrenAsSiblings && position <= 2

    // Top space shows from position 3 on, or at position 1 or 2 when the category carries
    // childrenAsSiblingsV2. For example, position 2 without that flag has no top space and gets
    // the size_16 bottom space below.
    val showTopSpace = !(position == 0 || isLeadingCategory)
    binding.topSpace.visibility = if (showTopSpace) View.VISIBLE else View.GONE

    // Category name
    binding.sectionHeader.text = category.name
    AccessibilityUtils.setHeading(context, binding.sectionHeader, category.name)

    // Required / optional + "choose N"
    val chooseText = category.describeSelectionLimits(context)
    // A null description means the category has no limits to show, so the line is hidden.
    if (chooseText != null) {
        binding.chooseOneText.visibility = View.VISIBLE
        val spannableText = highlightNumbers(context, chooseText)
        binding.chooseOneText.text = spannableText
    } else {
        binding.chooseOneText.visibility = View.GONE
    }
    AccessibilityUtils.setDescription(binding.chooseOneText, binding.chooseOneText.text.toString())

    val selectedModifier = category.selectedModifiers
    val hasUnavailableModifier =
        selectedModifier.any { it.productModifier?.modifierAvailability?.isDisabled == true }

    when {
        // A required category reads as still required when nothing is picked, any picked modifier
        // is disabled, or the minimum is not reached. Only when all three checks pass does it get
        // the selected tag.
        category.isRequired() && (category.selectedModifiers.isEmpty() || hasUnavailableModifier || !category.isMinimumSatisfied()) -> {
            binding.sectionRequiredOrOptional.text =
                context.getString(R.string.product_modifier_category_required_label_text)
            binding.sectionRequiredOrOptional.background =
                context.getDrawable(R.drawable.bg_required_tag)
            binding.sectionRequiredOrOptional.setTextColor(context.getColor(R.color.white))
        }

        category.isRequired() -> {
            binding.sectionRequiredOrOptional.background =
                context.getDrawable(R.drawable.bg_selected_tag)
            binding.sectionRequiredOrOptional.text =
                context.getString(R.string.product_modifier_category_selected_label_text)
            binding.sectionRequiredOrOptional.setTextColor(context.getColor(R.color.white))
        }

        else -> {
            binding.sectionRequiredOrOptional.text =
                context.getString(R.string.product_modifier_category_optional_label_text)
            binding.sectionRequiredOrOptional.setTextColor(context.getColor(R.color.red_dark))
            binding.sectionRequiredOrOptional.background =
                context.getDrawable(R.drawable.bg_optional_tag)
        }
    }
    AccessibilityUtils.setDescription(
        binding.sectionRequiredOrOptional,
        binding.sectionRequiredOrOptional.text.toString()
    )
    // ── Accordion arrow and selection label for optional categories ─────────
    if (!category.isRequired()) {
        binding.accordionArrow.visibility = View.VISIBLE

        val categoryName = category.name
        // Expansion is looked up by category name, so two categories with the same name share one
        // state.
        val expanded = extraInfo.isCategoryIncluded(categoryName)
        val arrowRes =
            if (expanded) R.drawable.accordion_arrow_up else R.drawable.accordion_arrow_down
        binding.accordionArrow.setImageResource(arrowRes)

        binding.accordionArrow.setOnClickListener { onAccordionClick(listener, category, expanded, it) }

        // For optional categories this replaces the tag set by the when above: a selection with no
        // disabled modifier shows the selected tag, and anything else shows the optional tag.
        if (category.selectedModifiers.isNotEmpty() && !hasUnavailableModifier) {
            binding.sectionRequiredOrOptional.text =
                context.getString(R.string.product_modifier_category_selected_label_text)
            binding.sectionRequiredOrOptional.background =
                context.getDrawable(R.drawable.bg_selected_tag)
            binding.sectionRequiredOrOptional.setTextColor(context.getColor(R.color.white))
        } else {
            binding.sectionRequiredOrOptional.text =
                context.getString(R.string.product_modifier_category_optional_label_text)
            binding.sectionRequiredOrOptional.background =
                context.getDrawable(R.drawable.bg_optional_tag)
            binding.sectionRequiredOrOptional.setTextColor(context.getColor(R.color.red_dark))
        }
    } else {
        binding.accordionArrow.visibility = View.GONE
    }

    // Leading categories and accordion headers get the size_16 bottom space, and all others get
    // size_8. This check reads the arrow visibility set just above, so it must stay after the
    // accordion block.
    val bottomSpaceSize = if (isLeadingCategory || binding.accordionArrow.visibility == View.VISIBLE)
        context.resources.getDimensionPixelSize(R.dimen.size_16)
    else
        context.resources.getDimensionPixelSize(R.dimen.size_8)

    // Runs as a posted runnable, so the height changes on a later turn of the view's message queue
    // rather than during this bind.
    binding.bottomSpace.post { applyHeight(binding, bottomSpaceSize) }

}

/**
 * Reassigns the layout params only when the height differs, because setting them requests a new
 * layout, so rebinding at the same size causes no extra layout pass.
 */
private fun applyHeight(binding: ModifierCategoryHeaderViewBinding, height: Int) {
    val lp = binding.bottomSpace.layoutParams
    if (lp.height != height) {
        lp.height = height
        binding.bottomSpace.layoutParams = lp
    }
}

/**
 * Styles the first case-insensitive match of each substring with the given color, an 11dp size and
 * a bold face. Every substring must occur in the text, because indexOf returns -1 otherwise and
 * setSpan throws on a negative start.
 */
fun SpannableStringBuilder.colorSubstrings(
    context: Context,
    color: Int,
    vararg substrings: String
) {
    val fullText = toString()
    // Loaded once per call and shared by all substrings. When the font cannot be loaded, the spans
    // fall back to a plain bold StyleSpan.
    val typeface = ResourcesCompat.getFont(context, R.font.tenso_bold)

    for (sub in substrings) {
        val start = fullText.indexOf(sub, ignoreCase = true)
        val end = start + sub.length

        setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The true flag makes 11 a dip value, so the highlighted part keeps the same physical size
        // across screen densities.
        setSpan(
            AbsoluteSizeSpan(11, true),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        typeface?.let {
            // The custom-font span is used only from API 28 (P), and older devices get a plain
            // bold StyleSpan instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                setSpan(
                    TypefaceSpans.createTypefaceSpan(it),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } ?: run {
            setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

/**
 * Highlights the count in a selection description in red_dark. Text with a hyphen highlights its
 * first digit range, so "Choose 1-14" styles "1-14", and other text highlights its first number,
 * so "Pick 2 sauces" styles "2". A hyphen without a digit range, or text with no digits, comes
 * back unstyled. Matches are taken from the same string, so colorSubstrings always finds them.
 */
fun highlightNumbers(context: Context, chooseTextString: String): SpannableStringBuilder {
    val spannableText = SpannableStringBuilder(chooseTextString)

    if (chooseTextString.contains("-")) {
        // Match "1-14" pattern
        val matchResult =
            Regex("(\\d+-\\d+)").find(chooseTextString)
        matchResult?.value?.let {
            spannableText.colorSubstrings(
                context,
                context.getColor(R.color.red_dark),
                it
            )
        }
    } else {
        // Match only first number
        val matchResult = Regex("(\\d+)").find(chooseTextString)
        matchResult?.value?.let {
            spannableText.colorSubstrings(
                context,
                context.getColor(R.color.red_dark),
                it
            )
        }
    }

    return spannableText
}
