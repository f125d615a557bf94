/*
 * Declares access to past and favorite orders. Callers list them with a CacheMode, check delivery
 * status, cancel an order, turn an order into a Basket, and save or delete favorites.
 */
package ordering;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryStatus;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import app.model2.CacheMode;

import java.util.List;

public interface OrderHistoryService extends ServiceBase {
    /**
     * Takes includePastOrders on top of the cache mode, while getRecentOrders below takes the cache
     * mode alone.
     */
    List<RecentOrder> fetchRecentOrders(CacheMode cacheMode, boolean includePastOrders) throws Exception;

    List<FavoriteOrder> getFavoriteOrders(CacheMode cacheMode) throws Exception;

    List<RecentOrder> getRecentOrders(CacheMode cacheMode) throws Exception;

    DeliveryStatus getDeliveryStatus(RecentOrder order) throws Exception;

    /**
     * Builds a favorite from a basket id string, while saveAsFavorite below starts from a
     * RecentOrder.
     */
    FavoriteOrder createFavoriteOrder(String basketId, String orderName) throws Exception;

    Basket toBasket(RecentOrder order) throws Exception;

    RecentOrder cancelOrder(RecentOrder order) throws Exception;

    /**
     * The only method here that declares no checked exception and returns nothing.
     */
    void setOrderStore(RecentOrder order, Store store);

    FavoriteOrder saveAsFavorite(RecentOrder order, String name) throws Exception;

    void deleteFavoriteOrder(FavoriteOrder order) throws Exception;
}
