/*
 * Value implementation of Event. The constructor rejects a null payload or priority, while code
 * and product data may be null. equals, hashCode and toString cover all four fields.
 */
package app.event;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

final class EventImpl<T> extends Event<T> {
    private final Integer code;
    private final T payload;
    private final Priority priority;
    private final ProductData productData;

    EventImpl(Integer num, T t, Priority priority, ProductData productData) {
        this.code = num;
        if (t == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = t;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        this.productData = productData;
    }

    @Override // app.event.Event
    public Integer getCode() {
        return this.code;
    }

    @Override // app.event.Event
    public T getPayload() {
        return this.payload;
    }

    @Override // app.event.Event
    public Priority getPriority() {
        return this.priority;
    }

    @Override // app.event.Event
    public ProductData getProductData() {
        return this.productData;
    }

    /**
     * Accepts any Event, not only EventImpl, and compares through its getters; a null code or null
     * product data equals only null.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Event)) {
            return false;
        }
        Event event = (Event) obj;
        Integer num = this.code;
        if (num != null ? num.equals(event.getCode()) : event.getCode() == null) {
            if (this.payload.equals(event.getPayload()) && this.priority.equals(event.getPriority())) {
                ProductData productData = this.productData;
                if (productData == null) {
                    if (event.getProductData() == null) {
                        return true;
                    }
                } else if (productData.equals(event.getProductData())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        Integer num = this.code;
        int i = 0;
        // Starting from the code's hash, or 0, each step XORs with 1000003 or the next field's
        // hash and multiplies by 1000003; null product data adds 0. Events that are equal
        // therefore hash equally.
        int hashCode = ((((((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        if (productData != null) {
            i = productData.hashCode();
        }
        return hashCode ^ i;
    }

    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + "}";
    }
}
