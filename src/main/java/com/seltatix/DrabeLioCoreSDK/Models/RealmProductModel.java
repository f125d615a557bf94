package com.seltatix.DrabeLioCoreSDK.Models;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.n4_2;

/**
 * The short-named overrides return the backing fields directly. No setters are declared here.
 */
public class RealmProductModel extends RealmObject implements n4_2 {

    private String objectId;
    private String code;
    private long createdAt;
    private String name;
    private String description;
    private int sortOrder;
    private String imageUrl;

    /**
     * Realm needs a public no-argument constructor to create instances and proxies.
     */
    public RealmProductModel() {
        // Lets Realm's generated proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String d() {
        return imageUrl;
    }

    @Override
    public String h() {
        return code;
    }

    @Override
    public long j() {
        return createdAt;
    }

    @Override
    public int k() {
        return sortOrder;
    }

    @Override
    public String o() {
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
