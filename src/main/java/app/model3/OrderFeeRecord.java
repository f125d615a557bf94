/*
 * Realm-stored fee with plain accessors; toOrderFee builds an SDK OrderFee from description, name
 * and amount, in that argument order.
 */
package app.model3;

import com.seltatix.DrabeLioCoreSDK.Models.OrderFee;

import io.realm.RealmObject;

/**
 * Realm copy of an SDK OrderFee. name holds the fee's note.
 */
public class OrderFeeRecord extends RealmObject {
    private String name;
    private String description;
    public double amount;

    public OrderFeeRecord() {
    }

    public double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public OrderFee toOrderFee() {
        return new OrderFee(getDescription(), getName(), getAmount());
    }

    /**
     * Sets only description and amount, so toOrderFee passes a null name unless setName is called.
     */
    public OrderFeeRecord(String description, double amount) {
        setDescription(description);
        setAmount(amount);
    }
}
