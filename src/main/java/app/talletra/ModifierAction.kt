package app.talletra

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

/**
 * A change the user makes to the modifiers of a product on the product details screen.
 */
sealed class ModifierAction {
    /**
     * action is done to modifier of category.
     */
    data class ModifierChange(
        val category: ProductModifierCategory,
        val modifier: ProductModifier,
        val action: CartAction
    ) : ModifierAction()
}
