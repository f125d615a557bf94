/*
 * Declares menu lookups: the product categories of a store and the modifier categories of a
 * product.
 */
package ordering;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.util.List;

public interface ProductMenuService extends ServiceBase {
    /**
     * forceReload is a boxed Boolean, so a caller can pass null, unlike the primitive activeOnly
     * below.
     */
    List<ProductCategory> getProductCategories(Store store, Boolean forceReload) throws Exception;

    List<ProductModifierCategory> getModifierCategories(Product product, boolean activeOnly) throws Exception;
}
