/*
 * Immutable event value with an optional code, a required payload, a priority and optional product
 * data. The factories build EventImpl with no code and DEFAULT or HIGHEST priority; a null payload
 * throws.
 */
package app.event;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

public abstract class Event<T> {
    public static <T> Event<T> of(T t) {
        return new EventImpl(null, t, Priority.DEFAULT, null);
    }

    public static <T> Event<T> ofWithProductData(T t, ProductData productData) {
        return new EventImpl(null, t, Priority.DEFAULT, productData);
    }

    public static <T> Event<T> ofHighest(T t) {
        return new EventImpl(null, t, Priority.HIGHEST, null);
    }

    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();

    public abstract ProductData getProductData();
}
