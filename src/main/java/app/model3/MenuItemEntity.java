package app.model3;

import io.realm.RealmObject;
import io.realm.f4_2;

/**
 * Menu item record with no setters in this class. soldOut and imageUrl have package access, and
 * visible is read only through G1.
 */
public class MenuItemEntity extends RealmObject implements f4_2 {
    private String uuid;
    private String name;
    private String description;
    private String category;
    private int sortOrder;
    @SuppressWarnings("unused")
    private boolean visible;

    @Override
    public boolean G1() {
        return visible;
    }

    @Override
    public String T1() {
        return description;
    }

    @SuppressWarnings("WeakerAccess")
    boolean soldOut;

    @Override
    public boolean W() {
        return soldOut;
    }

    @SuppressWarnings("WeakerAccess")
    String imageUrl;

    @Override
    public String W1() {
        return imageUrl;
    }

    @Override
    public String d0() {
        return category;
    }

    @Override
    public String l0() {
        return name;
    }

    @Override
    public int o0() {
        return sortOrder;
    }

    @Override
    public String o2() {
        return uuid;
    }
}
