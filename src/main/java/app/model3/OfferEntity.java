package app.model3;

import io.realm.RealmObject;
import io.realm.r1_2;

/**
 * Offer record with no setters or constructors in this class. b returns subtitle, d returns
 * termsUrl and h returns imageUrl.
 */
public class OfferEntity extends RealmObject implements r1_2 {
    private String name;
    private String description;
    private String subtitle;
    private String imageUrl;
    private String termsUrl;

    @Override
    public String b() {
        return subtitle;
    }

    @Override
    public String d() {
        return termsUrl;
    }

    @Override
    public String h() {
        return imageUrl;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$name() {
        return name;
    }
}
