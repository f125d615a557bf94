/*
 * Realm-stored modifier with description, name, code and maximum quantity, with Lombok-generated
 * accessors.
 */
package app.model3;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Modifier2 extends RealmObject {
    private String itemDescription;
    private String name;
    private String code;
    private int maxQuantity;
}
