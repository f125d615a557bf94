package productlist;

import android.content.Context;

import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.apps.stock.views.order.menu.productlist.ProductListView;

/**
 * What the product list screen asks of its presenter: it attaches while started, and loads a
 * category by id or by the category picked in its spinner.
 */
public interface ProductListContract {
    void attachView(ProductListView view);

    void detachView();

    /** The category shown, or null before one is loaded. */
    ProductCategory getProductCategory();

    void initWithId(Context context, long productCategoryId, boolean storeChanged);

    void initWithCategory(ProductCategory productCategory, boolean storeChanged);
}
