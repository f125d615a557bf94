package app.account.impl;

import com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStoreValueCard;

import io.realm.n0_2;
import ordering.BasketServiceContract;

public class RealmStoreValueCardCleaner implements BasketServiceContract {

    @Override
    public void refresh() throws Exception {
        n0_2 realm = n0_2.b1();
        // close is not in a finally block, so an exception from any earlier call skips it.
        realm.beginTransaction();
        realm.l1(RealmStoreValueCard.class).i().a();
        realm.j();
        realm.close();
    }
}
