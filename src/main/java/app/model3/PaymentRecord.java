/*
 * Realm-stored payment with customer, receipt and status text, three dates, and two amount fields:
 * a double amount and a long totalCents.
 */
package app.model3;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

import java.util.Date;

@Getter
@Setter
public class PaymentRecord extends RealmObject {
    private long localId;
    private String customerName;
    private String customerEmail;
    private String receiptNumber;
    private String status;
    private String note;
    private Date createdAt;

    private Date updatedAt;

    private Date expiresAt;
    private double amount;
    private long totalCents;
}
