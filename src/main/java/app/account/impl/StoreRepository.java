package app.account.impl;

import android.location.Location;

import com.seltatix.DrabeLioCoreSDK.Errors.CalendarNotFound;
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;
import com.seltatix.olosdk.Services.FavLocationService;
import com.seltatix.olosdk.Services.RestaurantService;

import app.basket.json.MenuLabelData;
import app.basket.json.ScheduleData;
import app.basket.json.StoreData;
import app.basket.json.VendorInfo;

import app.model2.CacheMode;
import app.model2.EventType2;
import app.model2.OrderType;

import app.model3.StoreEntity;

import app.store.AuthManager;

import app.database.migration.BroadcastHelper;
import app.database.migration.FormatUtils;
import app.database.migration.RealmExporter;

import io.realm.Realm;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import collectionutils.CollectionUtils;

import logging.Logger;

import ordering.StoreService;

import rx.Observable;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Olo-backed store lookup. Favorite and recently-ordered flags are kept on the local StoreEntity
 * rows.
 */
public class StoreRepository implements StoreService {

    // Set this to TRUE to use the store cache
    // Set this to FALSE to skip the in-memory store cache
    private boolean useCache = true;
    /**
     * Keyed by store id. It is filled only by getStoreById's OriginalData path, and nothing in
     * this class removes entries.
     */
    private Map<Long, Store> storeCache = new HashMap<>();

    private OrderRepository createOrderRepository() {
        return new OrderRepository();
    }

    private static Boolean isWithinDistance(Location location,
                                            final double miles,
                                            final Store store) {
        // The boundary is inclusive: a store exactly at the radius is kept.
        final double distance = store.milesToLocation(location);
        return distance <= miles;
    }

    /**
     * Ascending by miles from the location, so the nearest store comes first.
     */
    private static int compareByDistance(final Location location,
                                         final Store first,
                                         final Store last) {
        final double distanceA = first.milesToLocation(location);
        final double distanceB = last.milesToLocation(location);

        return Double.compare(distanceA, distanceB);
    }

    private List<Store> loadAllStores() throws Exception {
        final Realm realm = Realm.getDefaultInstance();
        // Entities are converted to plain Store objects before close, because managed Realm
        // objects can't be read after their Realm is closed.
        final List<Store> stores = CollectionUtils.mapList(realm.where(StoreEntity.class).findAll(), StoreEntity::toStore);

        realm.close();

        return stores;
    }

    private void saveFavoriteStores(final ArrayList<Store> stores) {

        final Realm realm = Realm.getDefaultInstance();
        // Clearing every favorite flag and then setting the listed ones in one transaction makes
        // the list the complete favorite set.
        realm.beginTransaction();

        // Remove from favorites
        for (final Iterator iterator = realm.where(StoreEntity.class)
                .equalTo("favorite", Boolean.TRUE)
                .findAll()
                .iterator(); iterator.hasNext(); ) {
            final StoreEntity result = (StoreEntity) iterator.next();
            result.updateFavorite(false);
        }

        for (final Store store : stores) {

            final StoreEntity entity = realm.where(StoreEntity.class)
                    .equalTo("storeNumber", store.getStoreNumber())
                    .findFirst();

            // Stores with no local entity are skipped, so only cached stores can be flagged.
            if (entity != null) {
                entity.updateFavorite(true);
            }
        }

        realm.commitTransaction();
        realm.close();

        // The broadcast is sent after commit and close, so listeners read committed data.
        BroadcastHelper.sendBroadcast(RealmExporter.appContext, EventType2.StoresUpdated);
    }

    /**
     * Same clear-then-set pattern as favorites, but for the recentlyOrdered flag. An empty list
     * clears every flag.
     */
    public static void saveRecentlyOrderedStores(final List<Store> stores) {
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        for (final Iterator iterator = realm.where(StoreEntity.class)
                .equalTo("recentlyOrdered", Boolean.TRUE)
                .findAll()
                .iterator(); iterator.hasNext(); ) {
            final StoreEntity entity = (StoreEntity) iterator.next();
            entity.updateRecentlyOrdered(false);
        }

        for (final Store store : stores) {

            final StoreEntity entity = realm.where(StoreEntity.class)
                    .equalTo("storeNumber", store.getStoreNumber())
                    .findFirst();

            if (entity != null) {
                entity.updateRecentlyOrdered(true);
            }
        }

        realm.commitTransaction();
        realm.close();

        BroadcastHelper.sendBroadcast(RealmExporter.appContext, EventType2.StoresUpdated);
    }

    /**
     * Key for looking up this service's token in AuthManager.
     */
    public String getServiceKey() {
        return "olo";
    }

    /**
     * Gets a list of stores that are set as the user's favorite store in Olo.
     *
     * @return The list of user's favorite stores
     * @throws Exception When the list of favorites cannot be found
     */
    @Override
    public List<Store> getFavoriteStores(final CacheMode cacheMode) throws Exception {
        if (cacheMode == CacheMode.CachedData) {

            List<Store> result = new ArrayList<>();
            // Signed-out users get an empty list without opening Realm.
            if (AuthManager.getInstance().isAuthenticated()) {
                final Realm realm = Realm.getDefaultInstance();
                result = CollectionUtils.mapList(
                        realm.where(StoreEntity.class)
                                .equalTo("favorite", Boolean.TRUE)
                                .findAll(),
                        StoreEntity::toStore);

                realm.close();
            }

            return result;

        } else {

            final String token = AuthManager.getInstance().getToken(getServiceKey());
            final VendorInfo[] vendorInfos = FavLocationService.getFavLocations(token);
            final ArrayList<Store> orderedStores = new ArrayList<>();
            for (final VendorInfo vendor : vendorInfos) {
                // Each favorite is fetched fresh, which also writes it to Realm and the in-memory
                // cache before the flags are saved.
                final Store favoriteStore = getStoreById(vendor.vendorId, CacheMode.OriginalData);
                favoriteStore.setFavorite(true);
                orderedStores.add(favoriteStore);
            }

            // Flags are written only after every store has loaded. An exception above leaves the
            // old favorites in place.
            saveFavoriteStores(orderedStores);

            return orderedStores;
        }
    }

	@Override
	public void removeFavoriteStore(final Store store) throws Exception {
        final String token = AuthManager.getInstance().getToken(getServiceKey());
        // The remote delete runs first. If it throws, the local flag and database stay unchanged.
        FavLocationService.deleteFavLocation(store.getStoreId(), token);
        store.setFavorite(false);


        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        final StoreEntity entity = realm.where(StoreEntity.class)
                .equalTo("storeNumber", store.getStoreNumber())
                .findFirst();

        // Without a local entity, only the in-memory Store's flag changes.
        if (entity != null) {
            entity.updateFavorite(false);
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Gets a list of stores that are within a certain radius of the location.
     *
     * @param latitude    The latitude of the search center point in earth
     *                    coordinate system
     * @param longitude   The longitude of the search center point in earth
     *                    coordinate system
     * @param radiusMiles The radius in miles around the center
     *                    point on the map
     * @return The list of stores matching the search criteria
     * @throws Exception When the list of local store cannot be found
     */
    @Override
    public List<Store> findNearbyStores(final double latitude,
                                        final double longitude,
                                        final double radiusMiles,
                                        final CacheMode cacheMode) throws Exception {
        // The cached path filters every locally stored store in memory. No network call is made.
        if (cacheMode == CacheMode.CachedData) {
            // 1. The cache mode is cached data
            // Load the list of all stores from local database

            // 2. Prepare coordinate information
            final Location centerLocation = new Location("Search Location");
            centerLocation.setLatitude(latitude);
            centerLocation.setLongitude(longitude);

            // 3. Keep only the stores that are in the requested region
            final List<Store> stores = CollectionUtils.filterList(loadAllStores(),
                    store -> isWithinDistance(centerLocation, radiusMiles, store));

            // 4. Apply sorting from the closest to the furthest
            Collections.sort(stores, new Comparator<Store>() {
                @Override
                public int compare(Store lhs, Store rhs) {
                    return compareByDistance(centerLocation, lhs, rhs);
                }

            });

            return stores;

        } else {

            // 1. We need to send GPS coordinate to API and
            //    get the store data from server

            final StoreData[] list = RestaurantService.getNearbyRestaurants(
                    (float) latitude, (float) longitude, (float) radiusMiles, 100);

            final ArrayList<Store> stores = new ArrayList<>();

            // 2. We use existing favorites from database to locate
            //    favorite Olo stores and match with this list of stores
            final List<Store> favoriteStores = getFavoriteStores(CacheMode.CachedData);

            Observable.from(list).forEach(new Action1<StoreData>() {
                @Override
                public void call(final StoreData data) {
                    final Store store = data.toStore();

                    for (final Store favStore : favoriteStores) {
                        // Matching is by name, so every nearby store sharing a favorite's name is
                        // flagged.
                        if (store.getName().equals(favStore.getName())) {
                            store.setFavorite(true);
                            break;
                        }
                    }

                    stores.add(store);
                }
            });

            return stores;
        }
    }

    /**
     * Adds the store to the user's favorite list.
     *
     * @param store The store to mark as user's favorite
     * @throws Exception When the store cannot be added to the list
     */
    @Override
    public void addFavoriteStore(final Store store) throws Exception {
        final String token = AuthManager.getInstance().getToken(getServiceKey());
        // The remote create runs first. Local state changes only if it succeeds.
        FavLocationService.createFavLocation(store.getStoreId(), token);
        store.setFavorite(true);

        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        final StoreEntity entity = realm.where(StoreEntity.class)
                .equalTo("storeNumber", store.getStoreNumber())
                .findFirst();

        if (entity != null) {
            entity.updateFavorite(true);
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Gets a store based on a favorite order for the user
     *
     * @param order The favorite order to obtain the store for
     * @return The store that matches the favorite order
     * @throws Exception When the store cannot be found
     */
    @Override
    public Store getStoreForFavorite(final FavoriteOrder order,
                                     final CacheMode cacheMode) throws Exception {
        return getStoreById(order.vendorId, cacheMode);
    }

    /**
     * Gets a store based on a recent order for the user
     *
     * @param order The recent order to obtain the store for
     * @return The store that matches the recent order
     * @throws Exception When the store cannot be found
     */
    @Override
    public Store getStoreForRecentOrder(final RecentOrder order,
                                        final CacheMode cacheMode) throws Exception {
        return getStoreById(order.vendorId, cacheMode);
    }

    /**
     * Gets a store based on the unique identifier for the store.
     *
     * @param storeId The unique identifier for the store in Olo
     * @return The store with the specified identifier
     * @throws Exception When the store cannot be found
     */
    @Override
    public Store getStoreById(final long storeId,
                              final CacheMode cacheMode) throws Exception {
        if (cacheMode == CacheMode.CachedData) {

            Store store = null;

            // With useCache false, every cached lookup goes to Realm.
            if (useCache) {
                store = storeCache.get(storeId);
            }

            if (store == null) {
                final Realm realm = Realm.getDefaultInstance();
                final StoreEntity entity = realm.where(StoreEntity.class)
                        .equalTo("storeId", storeId)
                        .findFirst();

                if (entity != null) {
                    store = entity.toStore();
                }

                realm.close();
            }

            return store;

        } else {

            final StoreData data = RestaurantService.getRestaurant(storeId);
            final Store store = data.toStore();

            final Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // The fetched store is persisted before returning, so later CachedData lookups find
            // it.
            realm.insertOrUpdate(new StoreEntity(store));
            realm.commitTransaction();
            realm.close();

            if (useCache) {
                storeCache.put(storeId, data.toStore());
            }

            return store;
        }
    }

    /**
     * Gets the stores the user has recently ordered from.
     *
     * @return The recently ordered stores
     * @throws Exception When the list of local store cannot be found
     */
    @Override
    public List<Store> getRecentlyOrderedStores(final CacheMode cacheMode) throws Exception {
        // Favorites are read from the cache whatever cacheMode is, and used only to set favorite
        // flags.
        final List<Store> favoriteStores = getFavoriteStores(CacheMode.CachedData);

        if (cacheMode == CacheMode.CachedData) {
            List<Store> orderedStores = new ArrayList<>();
            if (AuthManager.getInstance().isAuthenticated()) {
                final Realm realm = Realm.getDefaultInstance();
                
                orderedStores = (List) Observable.from(realm.where(StoreEntity.class)
                        .equalTo("recentlyOrdered", Boolean.TRUE)
                        .findAll()).map(new Func1<StoreEntity, Store>() {
                    @Override
                    public Store call(StoreEntity entity) {
	                    final Store recentStore = entity.toStore();
	                    for (final Store favStore : favoriteStores) {
		                    if (recentStore.getName().equals(favStore.getName())) {
			                    recentStore.setFavorite(true);
			                    break;
		                    }
	                    }
                    	
                        return recentStore;
                    }
                }).toList().toBlocking().single();

                realm.close();
            }

            return orderedStores;

        } else {

            final OrderRepository orderRepository = createOrderRepository();
            // This also refreshes and persists recent orders as a side effect.
            final List<RecentOrder> recentOrders = orderRepository.getRecentOrders(cacheMode);
            final ArrayList<Store> orderedStores = new ArrayList<>();

            Observable.from(recentOrders).forEach(new Action1<RecentOrder>() {
                @Override
                public void call(final RecentOrder recentOrder) {
                    final Store recentStore = recentOrder.store;

                    // Orders without a store are skipped. contains() keeps only the first
                    // occurrence of each store, in recent-order sequence.
                    if (recentStore == null
                            || orderedStores.contains(recentStore)) {

                        return;
                    }

                    for (final Store favStore : favoriteStores) {
                        // Name-based matching, as in findNearbyStores.
                        if (recentStore.getName().equals(favStore.getName())) {
                            recentStore.setFavorite(true);
                            break;
                        }
                    }

                    orderedStores.add(recentStore);
                }
            });

            // Replaces every recentlyOrdered flag with exactly this list.
            saveRecentlyOrderedStores(orderedStores);

            return orderedStores;
        }
    }

    /**
     * Gets a store by its unique ref in Olo.
     *
     * @param storeNumber The store number, which is the unique ref of the store in Olo
     * @return The store represented by the specified ref
     * @throws Exception When the store with the specified ref can't be found
     */
    @Override
    public Store getStoreByStoreNumber(final String storeNumber,
                                final CacheMode cacheMode) throws Exception {
        if (cacheMode == CacheMode.CachedData) {

            final Realm realm = Realm.getDefaultInstance();
            // The store number is matched against the storeNumber field.
            final StoreEntity entity = realm.where(StoreEntity.class)
                    .equalTo("storeNumber", storeNumber)
                    .findFirst();

            final Store store = entity == null ? null : entity.toStore();

            realm.close();

            return store;

        } else {

            final Store store = RestaurantService.getRestaurantByRef(storeNumber).toStore();

            final Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Persisted so the CachedData branch can find this store later.
            realm.insertOrUpdate(new StoreEntity(store));
            realm.commitTransaction();
            realm.close();

            return store;
        }
    }

    @Override
    public StoreSchedule getStoreSchedule(final Store store,
                                          final String orderType,
                                          final int daysAdvanceCount,
                                          final CacheMode cacheMode) throws Exception {
        final Calendar calendar = Calendar.getInstance();
        final Date start = calendar.getTime();
        // The L suffix forces long arithmetic. For example, 6 days is 6 × 86,400,000 = 518,400,000
        // ms, while 25 days is 2,160,000,000 ms, which would overflow an int.
        final Date end = new Date(start.getTime() + daysAdvanceCount * 86400000L);
        final StoreSchedule storeSchedule;

        try {
            final DateFormat formatter = FormatUtils.newDateFormat("yyyyMMdd");
            final ScheduleData[] calendars = RestaurantService.getCalendar(store.getStoreOrderId(),
                    formatter.format(start), formatter.format(end));

            // A one-slot array lets the anonymous callback assign a result, since captured locals
            // must be final. If several entries match, each overwrites the last.
            final StoreSchedule[] schedules = new StoreSchedule[1];
            Observable.from(calendars)
                .filter(new Func1<ScheduleData, Boolean>() {
                    @Override
                    public Boolean call(final ScheduleData calendarData) {
                        return calendarData.type.equals(orderType);
                    }
                }).subscribe(new Action1<ScheduleData>() {
                    @Override
                    public void call(final ScheduleData calendarData) {
                        schedules[0] = calendarData.toStoreSchedule(store.getStoreOrderId());
                    }
                });

            storeSchedule = schedules[0];

        } catch (Exception error) {
            Logger.error(error);
            // Request failures are logged here and rethrown unchanged.
            throw error;
        }

        // A missing schedule for the type is raised outside the try, so it is not logged.
        if (storeSchedule == null) {
            throw new CalendarNotFound();
        }

        return storeSchedule;
    }

    @Override
    public StoreSchedule getSchedule(final Store store,
                                     final CacheMode cacheMode) throws Exception {
        // Business schedule for six days ahead.
        return getStoreSchedule(store, OrderType.Business.val, 6, cacheMode);
    }

    @Override
    public StoreSchedule[] getSchedules(final Store store,
                                        final int daysAdvanceCount,
                                        final CacheMode cacheMode) throws Exception {
        final Calendar calendar = Calendar.getInstance();
        final Date start = calendar.getTime();
        final OrderType[] orderTypes = OrderType.values();
        // Same long arithmetic as getStoreSchedule to avoid int overflow.
        final Date end = new Date(start.getTime() + daysAdvanceCount * 86400000L);

        try {
            final DateFormat formatter = FormatUtils.newDateFormat("yyyyMMdd");
            final ScheduleData[] calendars = RestaurantService.getCalendar(store.getStoreOrderId(),
                    formatter.format(start), formatter.format(end));

            // One slot per OrderType in values() order. A type with no matching calendar entry
            // stays null.
            final StoreSchedule[] schedules = new StoreSchedule[orderTypes.length];
            for (int i = 0; i < orderTypes.length; i++) {
                final int orderTypeIndex = i;

                Observable.from(calendars)
                    .filter(new Func1<ScheduleData, Boolean>() {
                        @Override
                        public Boolean call(final ScheduleData calendarData) {
                            return calendarData.type.equals(orderTypes[orderTypeIndex].val);
                        }
                    }).subscribe(new Action1<ScheduleData>() {
                        @Override
                        public void call(final ScheduleData calendarData) {
                            schedules[orderTypeIndex] = calendarData.toStoreSchedule(store.getStoreOrderId());
                        }
                    });
            }

            return schedules;

        } catch (Exception error) {
            Logger.error(error);
            throw error;
        }
    }

    @Override
    public List<Disclaimer> getDisclaimers(final Store store) throws Exception {
        final List<MenuLabelData> labels = RestaurantService.getDisclaimers(store.getStoreOrderId());
        final List<Disclaimer> disclaimers = new ArrayList<>();

        // Each label is copied into a Disclaimer in the order the server returned.
        Observable.from(labels).forEach(new Action1<MenuLabelData>() {
            @Override
            public void call(final MenuLabelData data) {
                disclaimers.add(new Disclaimer(
                        data.code,
                        data.disclaimer,
                        data.images,
                        data.name));
            }
        });

        return disclaimers;
    }

    @Override
    public void refresh() throws Exception {
        // Empty lists clear every recentlyOrdered and favorite flag, and both helpers broadcast
        // StoresUpdated.
        saveRecentlyOrderedStores(new ArrayList<Store>());
        saveFavoriteStores(new ArrayList<Store>());
    }

}
