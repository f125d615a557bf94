package app.model3;

import io.realm.RealmObject;
import io.realm.v3_2;

/**
 * Design record. v returns iconUrl, and the other fields use realmGet$ accessors.
 */
public class DesignEntity extends RealmObject implements v3_2 {
    private long designId;
    private String name;
    private String iconUrl;
    private String backgroundImageUrl;

    @Override
    public String realmGet$backgroundImageUrl() {
        return backgroundImageUrl;
    }

    @Override
    public long realmGet$designId() {
        return designId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String v() {
        return iconUrl;
    }
}
