package productoptions

import app.talletra.ProductLayoutFlags
import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData

/**
 * Menu metadata flags that choose how the product details screen lays out a product's
 * modifiers. They are compared with equals against metaDataList entries, so key and value must
 * match exactly; the layout flags use the "layoutV2" key as in ProductLayoutFlags.
 */
object ProductMeta {
    val displayChildrenAsSiblings = ProductLayoutFlags.childrenAsSiblings
    val gridLayout = ProductMetaData("layoutV2", "display-grid")
    val pizzaGraph = ProductMetaData("layoutV2", "display-pizza-graph")
    val multiBurger = ProductMetaData("layoutV2", "display-multi-burger")

    /**
     * Same flag ProductCategory.isHidden looks for.
     */
    val hidden = ProductMetaData("display", "hidden")
    val hiddenV2 = ProductMetaData("layoutV2", "hidden")
}
