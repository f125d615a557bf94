/*
 * Realm-stored copy of an SDK FavoriteOrder that converts in both directions. The constructor
 * copies the scalar fields and takes the store id from the order's store when one is present. It
 * then builds a RealmList of OrderProductRecord, each stamped with that store id. toFavoriteOrder
 * copies the fields back and turns each stored product into an OrderProduct again; it does not
 * carry the store id back.
 */
package app.model3;

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

@Getter
@Setter
public class FavoriteOrderEntity extends RealmObject {
    /**
     * Realm primary key, so two stored entities cannot share the same id.
     */
    @PrimaryKey
    private long favoriteOrderId;
    private String name;
    private long vendorId;
    private String vendorName;
    private boolean disabled;
    private boolean online;
    private RealmList<OrderProductRecord> orderProducts;
    private long storeId;

    public FavoriteOrderEntity() {
    }

    public void setFavoriteOrderId(long favoriteOrderId) {
        this.favoriteOrderId = favoriteOrderId;
    }

    public void setOrderProducts(RealmList<OrderProductRecord> orderProducts) {
        this.orderProducts = orderProducts;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    private static OrderProduct toOrderProduct(OrderProductRecord r) {
        return r.toOrderProduct();
    }

    /**
     * Reads the store id at call time, so the constructor must call setStoreId before it maps the
     * products.
     */
    private OrderProductRecord toRealmProduct(OrderProduct r) {
        return new OrderProductRecord(r, getStoreId());
    }

    public FavoriteOrder toFavoriteOrder() {
        FavoriteOrder order = new FavoriteOrder();
        order.favoriteOrderId = getFavoriteOrderId();
        order.name = getName();
        order.vendorId = getVendorId();
        order.vendorName = getVendorName();
        order.disabled = isDisabled();
        order.online = isOnline();
        // toList emits one list even when there are no products, so the empty default is only a
        // fallback for when nothing is emitted.
        order.orderProducts = Observable.from(getOrderProducts())
                .map(FavoriteOrderEntity::toOrderProduct)
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<>());
        return order;
    }

    public FavoriteOrderEntity(FavoriteOrder order) {
        setFavoriteOrderId(order.favoriteOrderId);
        setName(order.name);
        setVendorId(order.vendorId);
        setVendorName(order.vendorName);
        setDisabled(order.disabled);
        setOnline(order.online);
        Store store = order.store;
        // Without a store, storeId stays 0 and every product record is stamped with 0.
        if (store != null) {
            setStoreId(store.getStoreId());
        }

        List<OrderProduct> orderProducts = order.orderProducts;
        // A new unmanaged list is set first so that addAll below has a target.
        setOrderProducts(new RealmList<OrderProductRecord>());
        this.getOrderProducts().addAll(Observable.from(orderProducts)
                .map(this::toRealmProduct)
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<>()));
    }
}
