package app.model3;

import io.realm.RealmObject;
import io.realm.app_model3_OfferEntityRealmProxyInterface;

/**
 * Offer record with no setters or constructors in this class. realmGet$subtitle returns subtitle,
 * realmGet$termsUrl returns termsUrl and realmGet$imageUrl returns imageUrl.
 */
public class OfferEntity extends RealmObject implements app_model3_OfferEntityRealmProxyInterface {
    private String name;
    private String description;
    private String subtitle;
    private String imageUrl;
    private String termsUrl;

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public String realmGet$termsUrl() {
        return termsUrl;
    }

    @Override
    public String realmGet$imageUrl() {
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
