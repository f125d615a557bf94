package app.model3;

import io.realm.RealmObject;
import io.realm.l3_2;

public class GeoLocation extends RealmObject implements l3_2 {


    private String label;
    private double latitude;
    private double longitude;

    public GeoLocation() {
    }

    /**
     * The label field is exposed through the realmGet$name accessor, not one named for label.
     */
    @Override
    public String realmGet$name() {
        return label;
    }

    @Override
    public double A() {
        return latitude;
    }

    @Override
    public double p() {
        return longitude;
    }
}
