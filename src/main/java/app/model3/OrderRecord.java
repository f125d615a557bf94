/*
 * Realm-stored order with text fields, four dates and a link to one PaymentRecord, with
 * Lombok-generated getters and setters.
 */
package app.model3;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

import java.util.Date;

@Getter
@Setter
public class OrderRecord extends RealmObject {
    private long localId;
    private String name;
    private String code;
    private String description;
    private String sourceUrl;
    private String phoneNumber;
    private String reference;
    private String notes;
    private Date createdAt;

    private Date startDate;

    private Date endDate;

    private Date dueDate;
    private PaymentRecord payment;
}
