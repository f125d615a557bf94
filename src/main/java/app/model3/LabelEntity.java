package app.model3;

import io.realm.RealmObject;
import io.realm.d4_2;

/**
 * A0 is the only accessor, and it returns text.
 */
public class LabelEntity extends RealmObject implements d4_2 {
    private String text;



    @Override
    public String A0() {
        return text;
    }
}
