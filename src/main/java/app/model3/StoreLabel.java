package app.model3;

import io.realm.RealmObject;
import io.realm.b4_2;

/**
 * Realm key/value pair used to store StoreEntity labels.
 */
public class StoreLabel extends RealmObject implements b4_2 {
    private String key;
    private String value;

    /**
     * The no-argument constructor starts both fields as empty strings rather than null.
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
    public String D0() {
        return key;
    }

    @Override
    public String g() {
        return value;
    }

    public String getKey() {
        return D0();
    }

    public String getValue() {
        return g();
    }



    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
