/*
 * Stores a named point as a Realm object; realmGet$name returns the label field, and the latitude
 * and longitude doubles default to 0.0.
 */
package app.model3;

import io.realm.RealmObject;
import io.realm.app_model3_GeoLocationRealmProxyInterface;

public class GeoLocation extends RealmObject implements app_model3_GeoLocationRealmProxyInterface {


    private String label;
    private double latitude;
    private double longitude;

    public GeoLocation() {
    }

    @Override
    public String realmGet$name() {
        return label;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }
}
