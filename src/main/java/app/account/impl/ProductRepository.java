/*
 * Reads a store's menu and a product's modifier groups from the remote MenuService and converts
 * the returned JSON into SDK category models; neither lookup reads or writes Realm. refresh works
 * apart from them and deletes every cached RealmStoreRecord row in one transaction.
 */
package app.account.impl;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.olosdk.Services.MenuService;

import app.basket.json.ImageCategoriesJson;
import app.basket.json.ModifierCategoryData;
import app.basket.json.ProductCategoryData;

import app.model3.RealmStoreRecord;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import ordering.ProductMenuService;

import rx.Observable;

import rx.functions.Func1;

public class ProductRepository implements ProductMenuService {

    @Override
    public void refresh() throws Exception {
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        realm.where(RealmStoreRecord.class).findAll().deleteAllFromRealm();

        realm.commitTransaction();
        realm.close();
    }

    @Override
    public List<ProductCategory> getProductCategories(final Store store,
                                                      final Boolean includeDisabled) throws Exception {
        // The menu is requested by the store's order id rather than its storeId, and every
        // category is converted with the menu-level imagePath.
        final ImageCategoriesJson menu = MenuService.getMenu(store.getStoreOrderId(), includeDisabled);
        final String imagePath = menu.imagePath;

        // An empty categories array yields an empty list, and the categories keep the order the
        // server returned.
        return (List) Observable.from(menu.categories).map(new Func1<ProductCategoryData, ProductCategory>() {
            @Override
            public ProductCategory call(ProductCategoryData data) {
                return data.toProductCategory(imagePath);
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<>());
    }

    @Override
    public List<ProductModifierCategory> getModifierCategories(final Product product,
                                                               final boolean includeDisabled) throws Exception {

        final ModifierCategoryData[] modifierCategories =
                MenuService.getProductModifiers(product.getProductId(), includeDisabled);

        final List<ProductModifierCategory> categories = new ArrayList<>();
        // Each modifier group is converted in the server's order; an empty array yields an empty
        // list.
        for (ModifierCategoryData data : modifierCategories) {
            categories.add(data.toModifierCategory());
        }

        return categories;
    }
}
