/*
 * Declares store lookups by id, store number, location, recent orders and favorite orders. It also
 * covers adding and removing favorite stores, reading disclaimers, and fetching store schedules.
 */
package ordering;

import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;

import app.model2.CacheMode;

import java.util.List;

/**
 * Store lookups. All but addFavoriteStore, removeFavoriteStore and getDisclaimers take a CacheMode chosen by the
 * caller.
 */
public interface StoreService extends ServiceBase {
    List<Store> getFavoriteStores(CacheMode cacheMode) throws Exception;

    /**
     * Looks up by numeric id, while getStoreByStoreNumber takes a String store number.
     */
    Store getStoreById(long id, CacheMode cacheMode) throws Exception;

    void addFavoriteStore(Store store) throws Exception;

    void removeFavoriteStore(Store store) throws Exception;

    /**
     * Searches around a latitude and longitude within radius; the interface fixes no unit for
     * radius.
     */
    List<Store> findNearbyStores(double latitude, double longitude, double radius, CacheMode cacheMode) throws Exception;

    List<Disclaimer> getDisclaimers(Store store) throws Exception;

    Store getStoreForFavorite(FavoriteOrder favoriteOrder, CacheMode cacheMode) throws Exception;

    Store getStoreForRecentOrder(RecentOrder recentOrder, CacheMode cacheMode) throws Exception;

    Store getStoreByStoreNumber(String storeNumber, CacheMode cacheMode) throws Exception;

    StoreSchedule getSchedule(Store store, CacheMode cacheMode) throws Exception;

    /**
     * Returns one StoreSchedule for an order type and a days-advance count, whereas getSchedules
     * takes maxScheduleDays and returns an array.
     */
    StoreSchedule getStoreSchedule(Store store, String orderType, int daysAdvanceCount, CacheMode cacheMode) throws Exception;

    StoreSchedule[] getSchedules(Store store, int maxScheduleDays, CacheMode cacheMode) throws Exception;

    List<Store> getRecentlyOrderedStores(CacheMode cacheMode) throws Exception;
}
