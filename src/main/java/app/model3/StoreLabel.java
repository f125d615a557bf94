/*
 * Holds one key/value pair of a store label for Realm. StoreEntity converts its labels map into a
 * list of these and back.
 */
package app.model3;

import io.realm.RealmObject;
import io.realm.app_model3_StoreLabelRealmProxyInterface;

public class StoreLabel extends RealmObject implements app_model3_StoreLabelRealmProxyInterface {
    private String key;
    private String value;

    /**
     * Starts both strings as empty rather than null. The two-argument constructor, by contrast,
     * keeps nulls as passed.
     */
    public StoreLabel() {
        setKey("");
        setValue("");
    }

    public StoreLabel(String key, String value) {
        setKey(key);
        setValue(value);
    }

  
    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    public String getKey() {
        return realmGet$key();
    }

    public String getValue() {
        return realmGet$value();
    }



    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
