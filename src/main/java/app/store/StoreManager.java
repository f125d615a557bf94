/*
 * Looks up stores, schedules, disclaimers and advance order days through a primary store service.
 * When a secondary service is set, most of these lookups go through it by store number instead.
 * Location searches query the primary service with a radius that grows until a search returns
 * stores. They sort the results by distance and pair them with a map region in a StoreResult. The
 * single instance comes from the first initialize call, and changes to favorite stores broadcast a
 * stores-updated event.
 */
package app.store;

import android.annotation.SuppressLint;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;
import com.seltatix.drabelio.core.api.DeliveryMode;

import app.database.migration.BroadcastHelper;
import app.database.migration.RealmExporter;
import app.model.OrderType;
import app.geo.GeoUtils;
import app.location.LocationHelper;
import logging.Logger;
import app.model2.CacheMode;
import app.model2.EventType2;
import ordering.StoreService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StoreManager {
  /**
   * Date pattern strings handed out by getTimeFormats; the array itself is returned, so a caller
   * that changes it changes it for every later caller.
   */
  private String[] timeFormats = {
    "h:mmaa",
    "h:mm:ssaa",
    "H:mm",
    "H:mm:ss",
    "yyyyMMdd HH:mm"
  };
  private static StoreManager instance;
  private StoreService primarySource;
  /**
   * When non-null, schedule, disclaimer, advance-order and favorite or recent store lookups go
   * through this service, matching stores by store number.
   */
  private StoreService secondarySource;

  public static boolean loaded = false;

  /**
   * Used to turn meter distances into miles and back; defaultRadius and radiusStepMiles are in
   * miles.
   */
  public static double metersPerMile = 1609.34;
  public static double metersPerKm = 1000;
  /**
   * Starting radius in miles for findStoresNearLocation, and the region radius it uses when no
   * store is found.
   */
  public static double defaultRadius = 30;
  /**
   * radiusSteps multiplies this by 1, 2, 3 and so on to get each increase of the search radius.
   */
  public static double radiusStepMiles = 10;
  public static int maxResults = 10;
  /**
   * Request timeout in seconds, set at app start.
   */
  public static double requestTimeout;

  public StoreManager (StoreService primarySource) {
    this.primarySource = primarySource;
  }

  public static void initialize (StoreService primarySource) {
    if (instance != null) {
      Logger.warn("Instance is already initialized");
      return;
    }

    instance = new StoreManager(primarySource);
  }

  public static StoreManager getInstance () {
    return instance;
  }


  public void addStore(Store store) throws Exception {
    primarySource.addFavoriteStore(store);

    // The broadcast follows the service call, so it is skipped when addFavoriteStore throws;
    // removeStore works the same way.
    BroadcastHelper.sendBroadcast(RealmExporter.appContext, EventType2.StoresUpdated);
  }

  public void removeStore(Store store) throws Exception {
    primarySource.removeFavoriteStore(store);

    BroadcastHelper.sendBroadcast(RealmExporter.appContext, EventType2.StoresUpdated);
  }

  public List<Store> getStores(CacheMode cacheMode) throws Exception {
    return copyStores(primarySource.getFavoriteStores(cacheMode));
  }

  public void clearCache() throws Exception {
    // Refreshes only the primary source; AuthManager calls this during logout.
    primarySource.refresh();
  }

  /**
   * Looks up by the numeric store id. getStoreByStoreNumber below looks up by store number.
   */
  public Store getStoreById(long storeId, CacheMode cacheMode) throws Exception {
    return primarySource.getStoreById(storeId, cacheMode);
  }

  public Store getStoreByStoreNumber(String storeNumber, CacheMode cacheMode) throws Exception {
    return primarySource.getStoreByStoreNumber(storeNumber, cacheMode);
  }

  public int getAdvanceOrderDays(Store store, CacheMode cacheMode) throws Exception {
    // Cached stores that already carry an order id know their advance order days
    if (cacheMode == CacheMode.CachedData && store.getStoreOrderId() != -1L) {
      return store.getAdvanceOrderDays();
    }

    Store latestStore;

    if (secondarySource != null) {
      latestStore = secondarySource.getStoreByStoreNumber(store.getStoreNumber(), cacheMode);
    } else {
      latestStore = primarySource.getStoreById(store.getStoreId(), cacheMode);
    }

    if (latestStore != null) {
      return latestStore.getAdvanceOrderDays();
    }

    // Falls back to one day when the lookup finds no store.
    return 1;
  }

  public StoreSchedule getSchedule(Store store, DeliveryMode deliveryMode, int days, CacheMode cacheMode) throws Exception {
    // Map the delivery mode to the schedule type requested from the store service
    String serviceMode;

    // Any mode not matched below, including a null one, asks for the Business schedule.
    if (OrderType.DELIVERY.equals(deliveryMode)) {
      serviceMode = app.model2.OrderType.Delivery.val;
    } else if (OrderType.CURBSIDE.equals(deliveryMode)) {
      serviceMode = app.model2.OrderType.Curbside.val;
    } else if (OrderType.DRIVE_THRU.equals(deliveryMode)) {
      serviceMode = app.model2.OrderType.DriveThru.val;
    } else if (OrderType.DISPATCH.equals(deliveryMode)) {
      serviceMode = app.model2.OrderType.Dispatch.val;
    } else {
      serviceMode = app.model2.OrderType.Business.val;
    }

    if (secondarySource != null) {
      // The schedule request uses the secondary service's own copy of the store, found by store
      // number, not the store passed in.
      Store secondaryStore = secondarySource.getStoreByStoreNumber(store.getStoreNumber(), cacheMode);

      return secondarySource.getStoreSchedule(secondaryStore, serviceMode, days, cacheMode);
    } else {
      return primarySource.getStoreSchedule(store, serviceMode, days, cacheMode);
    }
  }

  public StoreSchedule[] getSchedules(Store store, int days, CacheMode cacheMode) throws Exception {
    if (secondarySource != null) {
      Store secondaryStore = secondarySource.getStoreByStoreNumber(store.getStoreNumber(), cacheMode);

      return secondarySource.getSchedules(secondaryStore, days, cacheMode);
    } else {
      return primarySource.getSchedules(store, days, cacheMode);
    }
  }

  public StoreSchedule getDefaultSchedule(Store store, CacheMode cacheMode) throws Exception {
    return primarySource.getSchedule(store, cacheMode);
  }

  public String[] getTimeFormats() {
    return timeFormats;
  }

  public List<Disclaimer> getDisclaimers(Store store, CacheMode cacheMode) throws Exception {
    if (secondarySource != null) {
      return secondarySource.getDisclaimers(store);
    } else {
      return primarySource.getDisclaimers(store);
    }
  }

  public Store getFavoriteStore(FavoriteOrder favOrder, CacheMode cacheMode) throws Exception {
    if (secondarySource != null) {
      Store secondaryStore = secondarySource.getStoreForFavorite(favOrder, cacheMode);
      // The store number from the secondary result selects the primary record, and
      // applySecondaryStore merges the secondary data into it; a null from either lookup ends in
      // NullPointerException.
      Store primaryStore = primarySource.getStoreByStoreNumber(secondaryStore.getStoreNumber(), cacheMode);

      primaryStore.applySecondaryStore(secondaryStore);

      return primaryStore;
    } else {
      return primarySource.getStoreForFavorite(favOrder, cacheMode);
    }
  }

  public Store getRecentStore(RecentOrder recentOrder, CacheMode cacheMode) throws Exception {
    if (secondarySource != null) {
      Store secondaryStore = secondarySource.getStoreForRecentOrder(recentOrder, cacheMode);
      // Same merge as getFavoriteStore, with the secondary store found from the recent order.
      Store primaryStore = primarySource.getStoreByStoreNumber(secondaryStore.getStoreNumber(), cacheMode);

      primaryStore.applySecondaryStore(secondaryStore);

      return primaryStore;
    } else {
      return primarySource.getStoreForRecentOrder(recentOrder, cacheMode);
    }
  }

  public List<Store> getAllStores(CacheMode cacheMode) throws Exception {
    if (secondarySource != null) {
      List<Store> primaryStores = primarySource.getRecentlyOrderedStores(cacheMode);
      List<Store> secondaryStores = secondarySource.getRecentlyOrderedStores(cacheMode);

      // filter out duplicates
      for (Store secondary : secondaryStores) {
        // Duplicates are judged by Store.equals, and new stores are appended in place to the list
        // the primary service returned.
        if (!primaryStores.contains(secondary)) {
          primaryStores.add(secondary);
        }
      }

      return copyStores(primaryStores);
    } else {
      // PRIMARY
      return copyStores(primarySource.getRecentlyOrderedStores(cacheMode));
    }
  }

  public StoreResult findStoresNear(LatLngBounds bounds, CacheMode cacheMode, int maxSteps) throws Exception {
    // Passes keepUserLocation as true, so results are ordered by the device's last known location
    // when one is available.
    return findStoresInBounds(bounds, cacheMode, maxSteps, true);
  }

  public StoreResult findStoresNearLocation(Location location, CacheMode cacheMode, int maxSteps) throws Exception {
    double lat = location.getLatitude();
    double lng = location.getLongitude();
    double radiusMiles = defaultRadius;
    List<Store> stores = new ArrayList<Store>();

    // For example, maxSteps 3 gives steps 10, 20 and 30, so searches run at 30, 40 and 60 miles.
    // If all three are empty, radiusMiles ends at 90, a radius that is never searched.
    Double[] radiusSteps = radiusSteps(maxSteps);

    // Expand the radius and search for a reasonable number of results
    for (int step = 0; step < radiusSteps.length; step++) {
      stores = primarySource.findNearbyStores(lat, lng, radiusMiles, cacheMode);
      if (!stores.isEmpty()) break;

      radiusMiles += radiusSteps[step];
    }

    // Sort the stores by distance
    sortByDistance(stores, location);

    // We take at most ten stores *around* the search location
    if (stores.size() > maxResults) {
      // Sorting runs first, so this keeps the ten nearest stores.
      stores = rx.Observable.from(stores).take(maxResults).toList().toBlocking().first();
    }

    // Region covering the found stores, or the search radius when none were found
    LatLngBounds searchRegion = boundsAround(stores, lat, lng, stores.isEmpty() ? defaultRadius : radiusMiles);

    // searchRegion is built from the trimmed list, so it covers only the stores that are returned.
    return new StoreResult(copyStores(stores), searchRegion);
  }

  public StoreResult findStoresInBounds(LatLngBounds bounds, CacheMode cacheMode, int maxSteps, boolean keepUserLocation) throws Exception {
    LatLng searchAt = bounds.getCenter();

    LatLng radiusAt = bounds.getCenter();
    // The starting radius is the distance from the bounds' center to its northeast corner, in
    // miles, so the search circle reaches the corners of the visible area.
    double radiusMiles = GeoUtils.distanceMeters(radiusAt, bounds.northeast) / metersPerMile;

    List<Store> stores = new ArrayList<Store>();

    Double[] radiusSteps = radiusSteps(maxSteps);
    // Set once any search comes back empty, so searchRegion below is recomputed only when the
    // radius actually grew.
    boolean expanded = false;

    // Expand the radius and search for a reasonable number of results
    for (int step = 0; step < radiusSteps.length; step++) {
      stores = primarySource.findNearbyStores(searchAt.latitude, searchAt.longitude, radiusMiles, cacheMode);

      if (!stores.isEmpty()) {
        break;
      }

      // The loop breaks before this line on success, so radiusMiles stays at the radius that found
      // the stores.
      radiusMiles += radiusSteps[step];
      expanded = true;
    }

    if (keepUserLocation) {
      sortByUserLocation(stores);
    }

    LatLngBounds searchRegion;

    // Only when the radius was expanded and stores were found does the region change
    if (!expanded || stores.isEmpty()) {
      searchRegion = bounds;
    } else {
      // Centered on the original bounds, so the wider region stays around the area the user was
      // looking at.
      searchRegion = boundsAround(stores, bounds.getCenter().latitude, bounds.getCenter().longitude, radiusMiles);
    }

    return new StoreResult(copyStores(stores), searchRegion);
  }

  @SuppressLint("MissingPermission")
  private void sortByUserLocation (List<Store> stores) {
    // Without location permission the list keeps the order the service returned.
    if (LocationHelper.canRequestLocation(RealmExporter.appContext)) {
      pl.charmas.android.reactivelocation.ReactiveLocationProvider provider = new pl.charmas.android.reactivelocation.ReactiveLocationProvider(RealmExporter.appContext);

      // Falls back to a placeholder location when no last known location is available
      Location location = provider.getLastKnownLocation().toBlocking().firstOrDefault(new Location("DrabeLio"));

      // A location still carrying the placeholder's provider name means no real fix was found, so
      // the order is left as is.
      if (!location.getProvider().equals("DrabeLio")) {
        sortByDistance(stores, location);
      }
    }
  }

  private void sortByDistance(List<Store> stores, Location location) {
    if (location != null) {
      Collections.sort(stores, new Comparator<Store>() {
          @Override
          public int compare(Store a, Store b) {
            // Ascending miles to the location, so the nearest store comes first.
            return Double.compare(a.milesToLocation(location), b.milesToLocation(location));
          }
        }
      );
    }
  }

  private LatLngBounds boundsAround(List<Store> stores, double latitude, double longitude, double radiusMiles) {
    LatLngBounds region;
    // The radius is converted to meters because LocationHelper.boundsAround takes a meter
    // distance.
    double distance = radiusMiles * metersPerMile;

    if (stores.isEmpty()) {
      // With no stores, the region is the search circle around the given point.
      region = LocationHelper.boundsAround(new LatLng(latitude, longitude), distance);
    } else {
      LatLngBounds.Builder  builder = new LatLngBounds.Builder();
      List<LatLng> points = new ArrayList<LatLng>();

      for (Store store: stores) {
        LatLng point = new LatLng(store.getLatitude(), store.getLongitude());

        points.add(point);
        builder.include(point);
      }

      // If the distance between the center of the bounds and the northeast corner is less
      // than the search distance then we haven't actually searched the area requested.
      // Easiest thing to do is create a bounds that matches the search area and use that instead.
      LatLngBounds swollen = builder.build();
      LatLng northeast = swollen.northeast;
      LatLng center = swollen.getCenter();
      double distanceInMiles = GeoUtils.distanceMeters(center, northeast) / metersPerMile;

      // The distance between the northeast and center is still too short
      if (distanceInMiles < radiusMiles) {
        // For example, a single store gives builder bounds with no size and a distance of zero.
        // That is below any positive radius, so the search area is used instead.
        region = LocationHelper.boundsAround(new LatLng(latitude, longitude), distance);
      } else {
        region = swollen;
      }
    }

    return region;
  }

  private List<Store> copyStores(List<Store> stores) {
    // Returns the same list object it is given, so callers get the list built by the service or by
    // getAllStores.
    return stores;
  }

  private Double[] radiusSteps(int maxSteps) {
    // maxSteps 0 gives an empty array, so the search loops never query at all; a negative value
    // throws NegativeArraySizeException.
    Double[] steps = new Double[maxSteps];

    for (int step = 1; step <= maxSteps; step++) {
      steps[step - 1] = radiusStepMiles * step;
    }

    return steps;
  }


}
