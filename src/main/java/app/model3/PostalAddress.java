package app.model3;

import io.realm.RealmObject;
import io.realm.h3_2;

/**
 * Realm record of a postal address. Every field is a string and reads null until stored.
 */
public class PostalAddress extends RealmObject implements h3_2 {


    private String street;
    private String region;
    private String city;
    private String postalCode;

    public PostalAddress() {
    }

    @Override
    public String s() {
        return street;
    }

    @Override
    public String o3() {
        return region;
    }

    @Override
    public String I() {
        return city;
    }

    @Override
    public String H() {
        return postalCode;
    }
}
