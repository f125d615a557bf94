/*
 * Binds one allergy-agreement row. It shows the modifier name and reflects whether the category
 * currently selects that modifier in an optional radio button and clear-selection control, and it
 * sends taps back to ProductDetailsActions. Tapping the radio container confirms the modifier.
 * Tapping clear dismisses it and, when a parent category name is known, toggles that parent
 * accordion through a placeholder category. Each listener call is followed by a local visual
 * update, so the row changes before any rebind. The description gets a clickable span that opens
 * nutritional info from the hosting Activity found by unwrapping the context.
 */
package app.modifiers.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.databinding.AllergiesAgreementItemBinding
import app.order3.WebLinks
import app.talletra.CartAction
import app.talletra.ModifierAction
import app.text.SpanFactory
import app.ui4.TextViewUtils
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.views.order.product.modifiers.AllergiesAgreementViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsActions

/** Binds the allergies agreement item. */
object AllergiesAgreementBinder {
    /**
     * Public entry point; all the work happens in bindItem.
     */
    @JvmStatic
    fun bind(binding: AllergiesAgreementItemBinding, item: AllergiesAgreementViewItem, listener: ProductDetailsActions) {
        bindItem(binding, item, listener)
    }

    @JvmStatic
    private fun bindItem(binding: AllergiesAgreementItemBinding, viewItem: AllergiesAgreementViewItem, listener: ProductDetailsActions) {
        val context = binding.root.context
        // Captured once per bind, so the click guard below sees the state from this bind, not from
        // later taps.
        val isSelected = viewItem.category.isSelected(viewItem.modifier)
        
        // Find views
        val clearSelectionsContainer: View? = binding.root.findViewById(R.id.clear_selections_container)
        // Lookups are nullable; a layout without the clear container leaves the clear controls
        // unbound and skips their visibility updates.
        val clearSelectionsButton: View? = clearSelectionsContainer?.findViewById(R.id.clearSelectionsButton)
        val clearSelectionsButtonText: TextView? = clearSelectionsContainer?.findViewById(R.id.clearSelectionsButtonText)
        clearSelectionsButtonText?.text = context.getString(R.string.clear_selection)
        
        val radioButton: RadioButton? = binding.root.findViewById(R.id.agreementRadioButton)
        val radioButtonContainer = binding.root.findViewById<View>(R.id.radioButtonContainer)
        
        val modifierName = viewItem.modifier.name
        binding.agreementText.text = modifierName
        // The state is set before the listeners are attached, so a recycled view never shows the
        // previous item's selection.
        updateSelectionState(binding, isSelected, radioButton, clearSelectionsContainer)
        
        radioButtonContainer.setOnClickListener {
            if (!isSelected) {
                // Confirm is sent only when the row was unselected at bind time.
                listener.applyChanges(
                    ModifierAction.ModifierChange(
                        viewItem.category, 
                        viewItem.modifier, 
                        CartAction.Confirm
                    )
                )
                // Passing true directly shows the clear container without waiting for the adapter
                // to rebind.
                updateSelectionState(binding, true, radioButton, clearSelectionsContainer )
            }
        }
        
        if (clearSelectionsButton != null) {
            clearSelectionsButton.setOnClickListener {
                listener.applyChanges(
                    ModifierAction.ModifierChange(
                        viewItem.category, 
                        viewItem.modifier, 
                        CartAction.Dismiss
                    )
                )
                val parentCategoryName = viewItem.parentCategoryName
                if (parentCategoryName != null) {
                    // A bare category carrying only a name, id, empty lists and isMandatory =
                    // false, used just to identify the parent accordion for onAccordionToggled.
                    val parentCategory = ProductModifierCategory().apply {
                        name = parentCategoryName
                        // Set modifierCategoryId based on what we have
                        if (viewItem.parentModifierId != null) {
                            // Every branch empties both lists; only the id differs. A null or 0
                            // parentModifierId gives id 0, and 42 gives 42.
                            if (viewItem.parentModifierId == 0L) {
                                modifierCategoryId = 0L
                                modifiers = emptyList()
                                selectedModifiers = emptyList()
                            } else {
                                modifierCategoryId = viewItem.parentModifierId
                                modifiers = emptyList()
                                selectedModifiers = emptyList()
                            }
                        } else {
                            modifierCategoryId = 0L
                            modifiers = emptyList()
                            selectedModifiers = emptyList()
                        }
                        isMandatory = false
                    }
                    listener.onAccordionToggled(parentCategory, false)
                }
                // Runs whether or not a parent category was toggled, so the radio unchecks and the
                // clear container hides.
                updateSelectionState(binding, false, radioButton, clearSelectionsContainer)
            }
        }
        
        // Make the allergen menu link in the description text clickable
        val descriptionText: TextView = binding.descriptionText
        // Runs on every bind and rebuilds the spans from the current plain text.
        linkifyAllergenText(descriptionText)
    }

    @JvmStatic
    private fun updateSelectionState(binding: AllergiesAgreementItemBinding, isSelected: Boolean, radioButton: RadioButton?, clearSelectionContainer: View?) {
        // The radio's checked state, the container's selected state and the clear container's
        // visibility are kept in step from the single flag.
        radioButton?.isChecked = isSelected
        val radioButtonContainer: View? = binding.root.findViewById(R.id.radioButtonContainer)
        radioButtonContainer?.isSelected = isSelected
        if (isSelected) {
            clearSelectionContainer?.let { TextViewUtils.show(it) }
        } else {
            clearSelectionContainer?.let { TextViewUtils.hide(it) }
        }
    }

    /** Walks the context wrappers to find the hosting Activity, if any. */
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        return findActivityInContext(context)
    }
    
    @JvmStatic
    private fun findActivityInContext(context: Context): Activity? {
        // Follows baseContext through each ContextWrapper layer until an Activity appears. A chain
        // that ends in a non-wrapper context, such as the base of an application context, returns
        // null.
        return when (context) {
            is Activity -> context
            is ContextWrapper -> findActivityInContext(context.baseContext)
            else -> null
        }
    }

    /** Make the allergen menu link in the description text clickable */
    @JvmStatic
    private fun linkifyAllergenText(textView: TextView) {
        // toString drops any spans already on the text, so a repeated bind starts from plain
        // characters.
        val fullText = textView.text.toString()
        val context = textView.context
        
        val ssb = SpanFactory.buildClickableText(
            context,
            context.resources,
            fullText,
            SpanFactory.ClickableSpanInfo(
                context.getString(R.string.modifier_red_robin_allergen_menu),
                {
                    // The Activity is resolved at tap time; if none is found, the tap does
                    // nothing.
                    val activity = findActivity(context)
                    if (activity != null) {
                        WebLinks.openNutritionalInfo(activity)
                    }
                },
                true
            )
        )
        
        textView.text = ssb
        // Without LinkMovementMethod the TextView does not deliver touches to the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
