/*
 * Realm-stored card with number, holder, token, currency, balance and expiry, linked to an SDK
 * RealmStoreValueCard and to a PaymentRecord held in the receipt field.
 */
package app.model3;

import com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStoreValueCard;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

import java.util.Date;

@Getter
@Setter
public class StoredValueCardRecord extends RealmObject {
    private String cardNumber;
    private String holderName;
    private String cardToken;
    private String currencyCode;
    private double balance;

    private Date expiryDate;
    private String description;
    private boolean active;
    private RealmStoreValueCard storeValueCard;
    private PaymentRecord receipt;
}
