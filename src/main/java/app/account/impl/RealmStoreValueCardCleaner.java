/*
 * When refresh is called, deletes every stored RealmStoreValueCard from the default Realm in one
 * write transaction, then closes that instance.
 */
package app.account.impl;

import com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStoreValueCard;

import io.realm.Realm;
import ordering.BasketServiceContract;

public class RealmStoreValueCardCleaner implements BasketServiceContract {

    @Override
    public void refresh() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmStoreValueCard.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }
}
