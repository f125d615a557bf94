/*
 * Realm-stored menu item with text fields, a quantity limit and a sort index, with
 * Lombok-generated accessors.
 */
package app.model3;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MenuItem2 extends RealmObject {
    private String description;
    private int quantityLimit;
    private String category;
    private String name;
    private String sku;
    private String imageUrl;
    private int sortIndex;
}
