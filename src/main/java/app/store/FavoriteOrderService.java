package app.store;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryStatus;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import app.model2.CacheMode;
import ordering.OrderHistoryService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Singleton over the order history data source: favorite and recent orders, with the recent
 * orders also published to observers each time they are read.
 */
public class FavoriteOrderService {
    private static FavoriteOrderService instance;
    private static OrderHistoryService dataSource;

    private final BehaviorSubject<List<RecentOrder>> recentOrdersSubject = BehaviorSubject.create();
    private List<FavoriteOrder> favoriteOrders;
    private boolean recentInvalidated = false;
    private boolean favoritesInvalidated = false;

    public static void setDataSource(OrderHistoryService source) {
        dataSource = source;
    }

    public static synchronized FavoriteOrderService getInstance() {
        if (instance == null) {
            instance = new FavoriteOrderService();
        }
        return instance;
    }

    /**
     * An invalidated cache is read once from the server, whatever mode the caller asks for. Recent
     * and favourite orders are two caches: reading one leaves the other invalidated.
     */
    private synchronized CacheMode recentModeFor(CacheMode cacheMode) {
        if (recentInvalidated) {
            recentInvalidated = false;
            return CacheMode.OriginalData;
        }
        return cacheMode;
    }

    private synchronized CacheMode favoritesModeFor(CacheMode cacheMode) {
        if (favoritesInvalidated) {
            favoritesInvalidated = false;
            return CacheMode.OriginalData;
        }
        return cacheMode;
    }

    public Observable<List<RecentOrder>> observe() {
        return recentOrdersSubject.asObservable();
    }

    public synchronized List<FavoriteOrder> favoriteOrders(CacheMode cacheMode) throws Exception {
        if (favoriteOrders == null || cacheMode == CacheMode.OriginalData || favoritesInvalidated) {
            favoriteOrders = new ArrayList<>(dataSource.getFavoriteOrders(favoritesModeFor(cacheMode)));
        }
        return favoriteOrders;
    }

    public List<RecentOrder> recentOrders(CacheMode cacheMode) throws Exception {
        CacheMode mode = recentModeFor(cacheMode);
        List<RecentOrder> orders = dataSource.fetchRecentOrders(mode, mode == CacheMode.OriginalData);
        recentOrdersSubject.onNext(orders);
        return orders;
    }

    /**
     * Keeps a placed order, with the store it was placed at, among the cached recent orders.
     */
    public void setOrderStore(RecentOrder order, Store store) {
        dataSource.setOrderStore(order, store);
    }

    /**
     * Cancels the order on the server; its cancelled copy is kept among the cached recent orders.
     */
    public RecentOrder cancelOrder(RecentOrder recentOrder) throws Exception {
        return dataSource.cancelOrder(recentOrder);
    }

    public DeliveryStatus deliveryStatus(RecentOrder order) throws Exception {
        return dataSource.getDeliveryStatus(order);
    }

    public synchronized void saveFavorite(FavoriteOrder favoriteOrder) throws Exception {
        if (favoriteOrders == null) {
            favoriteOrders(CacheMode.CachedData);
        }
        if (!favoriteOrders.contains(favoriteOrder)) {
            favoriteOrders.add(favoriteOrder);
        }
    }

    /**
     * Saves the basket, or when there is none the recent order, as a favorite named name.
     */
    public FavoriteOrder saveAsFavorite(String name, Basket basket, RecentOrder recentOrder) throws Exception {
        FavoriteOrder favoriteOrder = basket != null
                ? dataSource.createFavoriteOrder(basket.basketId, name)
                : dataSource.saveAsFavorite(recentOrder, name);
        saveFavorite(favoriteOrder);
        return favoriteOrder;
    }

    public synchronized void deleteFavorite(FavoriteOrder favoriteOrder) throws Exception {
        dataSource.deleteFavoriteOrder(favoriteOrder);
        if (favoriteOrders != null) {
            favoriteOrders.remove(favoriteOrder);
        }
    }

    /**
     * Builds a basket from the recent order and makes it the session's basket.
     */
    public Basket basketFor(RecentOrder recentOrder) throws Exception {
        Basket basket = dataSource.toBasket(recentOrder);
        AppSession.getInstance().setBasket(basket);
        return basket;
    }

    /**
     * Makes a new basket from the lines of a placed order; it becomes the session's basket.
     */
    public Basket reorder(RecentOrder recentOrder) throws Exception {
        return AppSession.getInstance().reorder(recentOrder);
    }

    /**
     * Publishes the cached recent orders again, so observers see the current state.
     */
    public void checkForOrderEvent() throws Exception {
        recentOrders(CacheMode.CachedData);
    }

    public synchronized void clear(CacheMode cacheMode) {
        favoriteOrders = null;
        recentOrdersSubject.onNext(new ArrayList<RecentOrder>());
    }

    public synchronized void invalidate(CacheMode cacheMode) {
        recentInvalidated = favoritesInvalidated = cacheMode == CacheMode.OriginalData;
    }

    public synchronized void clearAll() throws Exception {
        clear(CacheMode.OriginalData);
        dataSource.refresh();
    }
}
