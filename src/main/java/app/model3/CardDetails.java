package app.model3;

import io.realm.RealmObject;
import io.realm.f3_2;

/**
 * Realm record of a card. All four fields are strings and read null until stored.
 */
public class CardDetails extends RealmObject implements f3_2 {


    private String brand;
    private String number;
    private String holderName;
    private String expiry;

    public CardDetails() {
    }

    @Override
    public String a2() {
        return brand;
    }

    @Override
    public String s() {
        return number;
    }

    @Override
    public String l1() {
        return holderName;
    }

    @Override
    public String x() {
        return expiry;
    }
}
