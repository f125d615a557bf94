package app.store;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import app.model2.CacheMode;
import ordering.ProductMenuService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton menu cache. Categories are kept per store id, and every product seen in them is kept
 * by product id. Menu data comes from the repository given by setRepository.
 */
public class Menu2 {
    private static Menu2 instance;
    private static ProductMenuService repository;

    private final Map<String, List<ProductCategory>> productMenuCache = new HashMap<>();
    private final Map<Long, Product> productsById = new HashMap<>();
    private Store store;

    public static void setRepository(ProductMenuService menuRepository) {
        repository = menuRepository;
    }

    public static synchronized Menu2 getInstance() {
        if (instance == null) {
            instance = new Menu2();
        }
        return instance;
    }

    public Map<String, List<ProductCategory>> getProductMenuCache() {
        return productMenuCache;
    }

    public Map<Long, Product> getProductsById() {
        return productsById;
    }

    /**
     * Makes the store the current menu store; the cached menu of another store is dropped.
     */
    public void setStore(Store store) {
        if (this.store != null && !this.store.equals(store)) {
            reset();
        }
        this.store = store;
    }

    public void loadMenu(Store store) throws Exception {
        setStore(store);
        getCategories(store, CacheMode.OriginalData, true);
    }

    public synchronized List<ProductCategory> getCategories(Store store, CacheMode cacheMode, boolean includeDisabled) throws Exception {
        List<ProductCategory> categories = productMenuCache.get(store.getId());
        if (categories == null || cacheMode == CacheMode.OriginalData) {
            categories = repository.getProductCategories(store, includeDisabled);
            productMenuCache.put(store.getId(), categories);
            for (ProductCategory category : categories) {
                if (category.products == null) continue;
                for (Product product : category.products) {
                    productsById.put(product.getProductId(), product);
                }
            }
        }
        return categories;
    }

    public List<Product> allProducts(Store store) throws Exception {
        List<Product> products = new ArrayList<>();
        for (ProductCategory category : getCategories(store, CacheMode.CachedData, true)) {
            if (category.products != null) {
                products.addAll(category.products);
            }
        }
        return products;
    }

    public List<ProductModifierCategory> getModifierCategories(Product product, CacheMode cacheMode, boolean includeDisabled) throws Exception {
        return repository.getModifierCategories(product, includeDisabled);
    }

    public synchronized void reset() {
        productMenuCache.clear();
        productsById.clear();
        store = null;
    }
}
