/*
 * Realm-stored store record made up of boolean service flags and display text such as logo,
 * distance and hours. It also holds contact and location strings and two Realm lists, one of
 * Modifier2 and one of Tag. Lombok generates the accessors, with is-prefixed getters for the
 * booleans.
 */
package app.model3;

import io.realm.RealmList;
import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StoreDetails extends RealmObject {
    private boolean favorite;
    private boolean pickupEnabled;
    private boolean deliveryEnabled;
    private boolean curbside;
    private boolean driveThru;
    private boolean active;
    private boolean open;
    private String logoUrl;
    private String distanceText;
    private String hoursText;

    private String storeType;
    private String description;
    private String storeName;
    private String phone;
    private String storeCode;
    private String address;
    private String city;
    private String zipCode;
    private String country;
    private String state;
    private String region;
    private String timezone;
    private String zone;
    private String email;
    private String website;
    private String imageUrl;

    private RealmList<Modifier2> modifierGroups;
    /**
     * Tag objects, each a pair of name and title.
     */
    private RealmList<Tag> categories;
}
