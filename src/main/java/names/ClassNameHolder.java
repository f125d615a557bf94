/*
 * Returns the same fixed, fully qualified class-name string on every call.
 */
package names;

public final class ClassNameHolder {
    public static String getClassName() {
        return "com.seltatix.apps.stock.views.store.StoreViewModel";
    }
}
