/*
 * Holds one menu item for Realm: a uuid, name, description, category, an int sortOrder, visible
 * and soldOut flags, and an image URL. Each value is exposed only by its realmGet$ override, and
 * nothing here sorts by sortOrder or filters on visible or soldOut.
 */
package app.model3;

import io.realm.RealmObject;
import io.realm.app_model3_MenuItemEntityRealmProxyInterface;

/**
 * Menu item record with no setters in this class. soldOut and imageUrl have package access, and
 * visible is read only through realmGet$visible.
 */
public class MenuItemEntity extends RealmObject implements app_model3_MenuItemEntityRealmProxyInterface {
    private String uuid;
    private String name;
    private String description;
    private String category;
    private int sortOrder;
    /**
     * The annotation only quiets the unused-field warning. realmGet$visible still returns this
     * flag.
     */
    @SuppressWarnings("unused")
    private boolean visible;

    @Override
    public boolean realmGet$visible() {
        return visible;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @SuppressWarnings("WeakerAccess")
    boolean soldOut;

    @Override
    public boolean realmGet$soldOut() {
        return soldOut;
    }

    @SuppressWarnings("WeakerAccess")
    String imageUrl;

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }
}
