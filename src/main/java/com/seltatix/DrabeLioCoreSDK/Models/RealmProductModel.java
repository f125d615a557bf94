/*
 * Defines a Realm-persisted product record holding an id, code, creation time, name, description,
 * sort order and image URL. Values are read back through the realmGet$ methods of Realm's proxy
 * interface. The constructor hands a proxy instance its object context.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_DrabeLioCoreSDK_Models_RealmProductModelRealmProxyInterface;

/**
 * The realmGet$ overrides return the backing fields directly. No setters are declared here.
 */
public class RealmProductModel extends RealmObject implements com_seltatix_DrabeLioCoreSDK_Models_RealmProductModelRealmProxyInterface {

    /**
     * The only accessors for these fields are the realmGet$ methods below.
     */
    private String objectId;
    private String code;
    private long createdAt;
    private String name;
    private String description;
    private int sortOrder;
    private String imageUrl;

    public RealmProductModel() {
        // Lets Realm's generated proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each realmGet$ method here is a plain read of the matching field, with no conversion or
     * default.
     */
    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public int realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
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
