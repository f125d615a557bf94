/*
 * Realm-stored copy of an SDK OrderProduct, used as the list element of FavoriteOrderEntity. The
 * constructor copies the product's fields and stamps the store id given by the caller. It also
 * builds a cart key string from name, quantity, cost and choices, and wraps each choice in a new
 * OrderChoiceRecord. toOrderProduct reverses this and maps the stored choices back to OrderChoice;
 * it does not copy the cart key or the store id back.
 */
package app.model3;

import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;

import io.realm.RealmList;
import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

import rx.Observable;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

@Getter
@Setter
public class OrderProductRecord extends RealmObject {
    private long productId;
    private long chainProductId;
    private String name;
    private int quantity;
    private double totalCost;
    private String specialInstructions;
    /**
     * The constructor fills this from buildCartKey, so products with the same name, quantity, cost
     * and choices text get the same key.
     */
    private String cartKey;
    public String customPassthroughData;
    public String mobileImagePath;
    private boolean disabled;
    /**
     * Stays null after the no-argument constructor or when the source product had null choices; an
     * empty source list gives an empty RealmList.
     */
    private RealmList<OrderChoiceRecord> choices;
    private long storeId;

    public OrderProductRecord() {
    }

    // Key made of name, quantity, total cost and choices
    public static String buildCartKey(OrderProduct product) {
        // The parts are joined with no separator, and a null name or null choices becomes "null".
        // Example: "Latte" with quantity 2 and cost 4.5
        // gives "Latte24.5" followed by the choices text.
        String key = product.getName()
                + String.valueOf(product.quantity)
                + String.valueOf(product.totalCost)
                + String.valueOf(product.choices);

        return key;
    }

    /**
     * storeId comes from the caller rather than from the product, so the owner decides which store
     * each record belongs to.
     */
    public OrderProductRecord(OrderProduct orderProduct, long storeId) {
        setProductId(orderProduct.id);
        setChainProductId(orderProduct.chainProductId);
        setName(orderProduct.getName());
        setQuantity(orderProduct.quantity);
        setTotalCost(orderProduct.totalCost);
        // The key is built before the choices check below; null choices appear as "null" in it.
        setCartKey(buildCartKey(orderProduct));
        setSpecialInstructions(orderProduct.specialInstructions);
        setMobileImagePath(orderProduct.mobileImagePath);
        setDisabled(orderProduct.disabled);
        setStoreId(storeId);
        setCustomPassthroughData(orderProduct.customPassthroughData);

        if (orderProduct.choices != null) {
            setChoices(new RealmList<OrderChoiceRecord>());

            // Each choice becomes a new OrderChoiceRecord with its own random uuid.
            List<OrderChoiceRecord> choices = Observable.from(orderProduct.choices)
                    .map(new Func1<OrderChoice, OrderChoiceRecord>() {
                        @Override
                        public OrderChoiceRecord call(OrderChoice orderChoice) {
                            return new OrderChoiceRecord(orderChoice);
                        }
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new RealmList<>());

            // The mapped records are added into the list set just above; the intermediate list is
            // not kept.
            getChoices().addAll(choices);
        }
    }

    public void setChainProductId(long chainProductId) {
        this.chainProductId = chainProductId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setMobileImagePath(String mobileImagePath) {
        this.mobileImagePath = mobileImagePath;
    }

    public void setCartKey(String cartKey) {
        this.cartKey = cartKey;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setChoices(RealmList<OrderChoiceRecord> choices) {
        this.choices = choices;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    public void setCustomPassthroughData(String customPassthroughData) {
        this.customPassthroughData = customPassthroughData;
    }

    /**
     * The SDK id is read through getId, which returns productId.
     */
    public OrderProduct toOrderProduct() {
        OrderProduct product = new OrderProduct();
        product.id = getId();
        product.chainProductId = getChainProductId();
        product.setName(getName());
        product.quantity = getQuantity();
        product.totalCost = getTotalCost();
        product.specialInstructions = getSpecialInstructions();
        product.mobileImagePath = getMobileImagePath();
        product.disabled = isDisabled();
        product.customPassthroughData = getCustomPassthroughData();

        RealmList<OrderChoiceRecord> choices = getChoices();
        // Null stored choices leave product.choices untouched; an empty stored list gives an empty
        // ArrayList.
        if (choices != null) {
            product.choices = Observable.from(choices)
                    .map(new Func1<OrderChoiceRecord, OrderChoice>() {
                        @Override
                        public OrderChoice call(OrderChoiceRecord orderChoiceRecord) {
                            return orderChoiceRecord.toOrderChoice();
                        }
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<>());
        }
        return product;
    }

    /**
     * Exposes productId under the id name that toOrderProduct reads.
     */
    public long getId() {
        return productId;
    }
}
