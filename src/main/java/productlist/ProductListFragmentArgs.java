/*
 * Holds the navigation arguments of the product list screen: one required long, productCategoryId.
 * fromBundle is the only way to build an instance. It reads the Bundle and stores the value boxed
 * in a map, and the getter, equals, hashCode and toString all read it back from there.
 */
package productlist;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

public class ProductListFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private ProductListFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ProductListFragmentArgs fromBundle(Bundle bundle) {
        ProductListFragmentArgs __result = new ProductListFragmentArgs();
        bundle.setClassLoader(ProductListFragmentArgs.class.getClassLoader());
        // getLong would return 0 for a missing key, so presence is checked first and a missing key
        // throws instead.
        if (bundle.containsKey("productCategoryId")) {
            long productCategoryId;
            productCategoryId = bundle.getLong("productCategoryId");
            __result.values.put("productCategoryId", productCategoryId);
        } else {
            throw new IllegalArgumentException("Required argument \"productCategoryId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public long getProductCategoryId() {
        // Unboxes the stored Long; the key is always present because fromBundle either stores it
        // or throws.
        return (long) values.get("productCategoryId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProductListFragmentArgs that = (ProductListFragmentArgs) object;
        // Both sides always hold the key, so this check never decides the result; the value
        // comparison below does.
        if (values.containsKey("productCategoryId") != that.values.containsKey("productCategoryId")) {
            return false;
        }
        if (getProductCategoryId() != that.getProductCategoryId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Folds the 64-bit id into an int the way Long.hashCode does. For id 5: 5 ^ 0 = 5, so the
        // result is 31 * 1 + 5 = 36.
        __result = 31 * __result + (int)(getProductCategoryId() ^ (getProductCategoryId() >>> 32));
        return __result;
    }

    @Override
    public String toString() {
        return "ProductListFragmentArgs{"
                + "productCategoryId=" + getProductCategoryId()
                + "}";
    }
}
