package app.model3;

import io.realm.RealmObject;
import io.realm.app_model3_LabelEntityRealmProxyInterface;

/**
 * realmGet$text is the only accessor, and it returns text.
 */
public class LabelEntity extends RealmObject implements app_model3_LabelEntityRealmProxyInterface {
    private String text;



    @Override
    public String realmGet$text() {
        return text;
    }
}
