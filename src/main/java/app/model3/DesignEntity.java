/*
 * Holds a design's numeric id, name, icon URL and background image URL for Realm. Nothing in this
 * class sets them, so an instance made by the implicit constructor reads 0 and nulls.
 */
package app.model3;

import io.realm.RealmObject;
import io.realm.app_model3_DesignEntityRealmProxyInterface;

/**
 * Design record. realmGet$iconUrl returns iconUrl, and the other fields use realmGet$ accessors.
 */
public class DesignEntity extends RealmObject implements app_model3_DesignEntityRealmProxyInterface {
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
    public String realmGet$iconUrl() {
        return iconUrl;
    }
}
