/*
 * Keeps a discount's description and amount in Realm and turns it back into an SDK Discount.
 */
package app.model3;

import com.seltatix.DrabeLioCoreSDK.Models.Discount;

import io.realm.RealmObject;
import io.realm.app_model3_DiscountEntityRealmProxyInterface;

public class DiscountEntity extends RealmObject implements app_model3_DiscountEntityRealmProxyInterface {
    private String description;
    public double amount;

    public DiscountEntity() {
    }

    public double getAmount() {
        return realmGet$amount();
    }

    public String getDescription() {
        return realmGet$description();
    }

    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    /**
     * The Discount constructor takes amount first and description second, the reverse of this
     * class's constructor, so these arguments stay in this order.
     */
    public Discount toDiscount() {
        return new Discount(getAmount(), getDescription());
    }

    /**
     * Writes through the realmSet$ methods, because this class has no setX methods.
     */
    public DiscountEntity(String description, double amount) {
        realmSet$description(description);
        realmSet$amount(amount);
    }
}
