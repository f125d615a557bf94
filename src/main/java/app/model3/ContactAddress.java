/*
 * Realm-stored name and postal address fields, with Lombok-generated getters and setters on
 * package-private fields.
 */
package app.model3;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ContactAddress extends RealmObject {
    String firstName;
    String lastName;
    String description;
    String line1;
    String line2;
    String city;
    String region;
    String postalCode;
}
