/*
 * Keeps a user's recent and favorite orders in step between the remote ordering services and the
 * local Realm cache. Each list getter takes a CacheMode: CachedData reads Realm rows and
 * reattaches their cached store rows by storeId, while any other mode calls the server with the
 * token AuthManager issues for the "olo" key, attaches stores through StoreManager, replaces the
 * cached rows and then broadcasts OrdersUpdated. Cancelling, creating or deleting an order goes to
 * the server first and only then touches Realm and the current basket, so a request that throws
 * leaves the cache as it was. refresh wipes the order tables without contacting the server.
 */
package app.account.impl;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryStatus;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.olosdk.Services.BasketApi;
import com.seltatix.olosdk.Services.FavService;
import com.seltatix.olosdk.Services.OrderService;
import com.seltatix.olosdk.Services.UserDataService;

import app.basket.json.FavoriteOrderData;
import app.basket.json.PastOrder;
import app.basket.json.RecentOrderData;

import app.model2.CacheMode;
import app.model2.EventType2;

import app.model3.FavoriteOrderEntity;
import app.model3.OrderProductRecord;
import app.model3.RealmRecentOrder;
import app.model3.StoreEntity;
import app.model3.StoreLabel;

import app.store.AppSession;
import app.store.AuthManager;
import app.store.Menu2;
import app.store.StoreManager;

import app.database.migration.BroadcastHelper;
import app.database.migration.RealmExporter;

import app.api.endpoints.ApiEndpoints;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import logging.Logger;

import ordering.OrderHistoryService;

import rx.Observable;

import rx.functions.Action1;
import rx.functions.Func1;

public class OrderRepository implements OrderHistoryService {

    /**
     * Linear scan that pairs a server past order with an already collected recent order by
     * comparing the recent order's orderRef to the past order's orderId; it returns the first
     * match, or null when none matches, which fetchRecentOrders treats as not yet listed.
     */
    private RecentOrder findOrderByRef(ArrayList<RecentOrder> list, PastOrder pastOrder) {

        for (RecentOrder order : list) {
            if (order.orderRef.equals(pastOrder.orderId)) {
                return order;
            }
        }

        return null;
    }

    private List<FavoriteOrder> loadFavoritesFromCache() {
        final Realm realm = Realm.getDefaultInstance();
        // Each cached favorite gets its store from the StoreEntity row with the same storeId; when
        // no such row exists the favorite keeps whatever store toFavoriteOrder gave it. An empty
        // table yields an empty list.
        final List<FavoriteOrder> favorites = (List) Observable.from(realm.where(FavoriteOrderEntity.class).findAll()).map(new Func1<FavoriteOrderEntity, FavoriteOrder>() {
			@Override
			public FavoriteOrder call(final FavoriteOrderEntity record) {
				final FavoriteOrder fav = record.toFavoriteOrder();

				final StoreEntity entity = realm.where(StoreEntity.class)
						.equalTo("storeId", record.getStoreId())
						.findFirst();

				if (entity != null) {
					fav.store = entity.toStore();
				}

				return fav;
			}
		}).toList().toBlocking().firstOrDefault(new ArrayList<>());

        // Close only after toList() has built the list, since the mapper reads from this
        // Realm.
        realm.close();

        return favorites;
    }

    private List<RecentOrder> loadRecentFromCache() {
        final Realm realm = Realm.getDefaultInstance();
		// Mirrors loadFavoritesFromCache for recent order rows; an order whose store row is
		// missing keeps the store toRecentOrder set.
		final List<RecentOrder> orders = (List) Observable.from(realm.where(RealmRecentOrder.class).findAll()).map(new Func1<RealmRecentOrder, RecentOrder>() {

			@Override
			public RecentOrder call(final RealmRecentOrder record) {
				final RecentOrder order = record.toRecentOrder();
				final StoreEntity entity = realm.where(StoreEntity.class)
						.equalTo("storeId", record.getStoreId())
						.findFirst();

				if (entity != null) {
					order.store = entity.toStore();
				}

				return order;
			}
		}).toList().toBlocking().firstOrDefault(new ArrayList<>());

        realm.close();

        return orders;
    }

    /**
     * getFavoriteOrders passes deleteFirst true for a full server refresh. createFavoriteOrder
     * passes false when it adds a single new favorite.
     */
    private void saveFavorites(final List<FavoriteOrder> favorites, final boolean deleteFirst) {
        // Transfer to Realm

        final Realm realm = Realm.getDefaultInstance();
        // The wipe and the upsert share one transaction, so other threads never see the table
        // empty between the delete and the refill.
        realm.beginTransaction();
        
        if (deleteFirst) {
			realm.where(FavoriteOrderEntity.class)
					.findAll()
					.deleteAllFromRealm();
		}
		
        final List<FavoriteOrderEntity> entities = (List) Observable.from(favorites)
				.map(new Func1<FavoriteOrder, FavoriteOrderEntity>() {
					@Override
					public FavoriteOrderEntity call(FavoriteOrder params) {
						return new FavoriteOrderEntity(params);
					}
				}).toList().toBlocking().firstOrDefault(new ArrayList<>());

		// copyToRealmOrUpdate replaces rows that share a primary key, so re-adding an already
		// cached favorite with deleteFirst false overwrites it rather than duplicating it.
		realm.copyToRealmOrUpdate(entities);
		realm.commitTransaction();
        realm.close();
    }

    private void saveRecentOrders(final List<RecentOrder> orders) {
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        // The recent table is rebuilt from scratch on each save, so rows for orders the server no
        // longer returns are dropped.
        realm.where(RealmRecentOrder.class).findAll().deleteAllFromRealm();

        final List<RealmRecentOrder> entities = (List) Observable.from(orders)
				.map(new Func1<RecentOrder, RealmRecentOrder>() {
					@Override
					public RealmRecentOrder call(RecentOrder order) {
						return new RealmRecentOrder(order);
					}
				}).toList().toBlocking().firstOrDefault(new ArrayList<>());

		realm.copyToRealmOrUpdate(entities);

		// Each order's store labels are then copied onto the store row already cached under the
		// same storeNumber; orders with no store, no labels or no cached store row are skipped, so
		// this pass never creates store rows.
		Observable.from(orders).forEach(new Action1<RecentOrder>() {

			@Override
			public void call(final RecentOrder order) {

				final Store store = order.store;
				if (store == null) {

					return;
				}

				HashMap<String, String> labels = store.getLabels();
				if (labels == null) {

					return;
				}

				StoreEntity existingStore = realm.where(StoreEntity.class)
                        .equalTo("storeNumber", order.store.getStoreNumber())
                        .findFirst();

                if (existingStore == null) {

					return;
				}

				RealmList<StoreLabel> newLabels = new RealmList<>();

				for (String key : labels.keySet()) {
					String val = labels.get(key);
					// Labels are shared rows matched by key alone; an existing row is reused with
					// its stored value, and only unseen keys are created with val.
					StoreLabel storeLabelEntity = realm.where(StoreLabel.class)
							.equalTo("key", key)
							.findFirst();

					if (storeLabelEntity != null) {
						newLabels.add(storeLabelEntity);
					} else {
						newLabels.add(realm.copyToRealm(new StoreLabel(key, val)));
					}
				}

				existingStore.replaceLabels(newLabels);
			}
		});

        // The commit comes after the label pass because that pass writes to the same Realm and
        // must run inside the open transaction.
        realm.commitTransaction();
        realm.close();
    }

    private void sortByTimePlaced(final ArrayList<RecentOrder> list) {
        Collections.sort(list, new Comparator<RecentOrder>() {
            @Override
            public int compare(final RecentOrder first, final RecentOrder last) {
                final Date firstTime = ApiEndpoints.parseDate(first.timePlaced);
                final Date lastTime = ApiEndpoints.parseDate(last.timePlaced);

                // Comparing last to first gives newest-first order: with orders placed at 12:00
                // and 10:00, the 12:00 order sorts ahead.
                return lastTime.compareTo(firstTime);
            }
        });
    }

    @Override
    public RecentOrder cancelOrder(final RecentOrder order) throws Exception {
        final RecentOrder cancelledOrder = OrderService.cancelOrder(order.orderId).toRecentOrder();
        // setOrderStore gives the cancelled copy the original order's store when it has none,
        // writes it to Realm and broadcasts OrdersUpdated, so OrderCancelled is sent second.
        setOrderStore(cancelledOrder, order.store);
        BroadcastHelper.sendBroadcast(RealmExporter.appContext, EventType2.OrderCancelled);

        return cancelledOrder;
    }

    /**
     * The key under which AuthManager hands out the token that the favorite and recent order
     * requests send.
     */
    public String getServiceKey() {
        return "olo";
    }

    @Override
    public DeliveryStatus getDeliveryStatus(final RecentOrder order) throws Exception {
        return OrderService.getDeliveryStatus(order.orderId).toDeliveryStatus();
    }

    @Override
    public Basket toBasket(RecentOrder recentOrder) throws Exception {
        // The store must already be cached, or DrabeLioException is thrown before any network call.
        final Store store = StoreManager.getInstance().getRecentStore(recentOrder, CacheMode.CachedData);
        if (store == null) {
            throw new DrabeLioException("Store not found.");
        }

        // Disclaimers are fetched with OriginalData even though the store came from cache, and are
        // applied to that store before its menu is loaded.
        store.applyDisclaimers(StoreManager.getInstance().getDisclaimers(store, CacheMode.OriginalData));

        // Load the product hierarchy
        Menu2.getInstance().loadMenu(store);

        // Prepare a basket from the order
        RecentOrderData orderData = new RecentOrderData();
        // RecentOrderData here only carries the order id into editOrder; no other field is set.
        orderData.orderId = recentOrder.orderId;

        final Basket result = OrderService.editOrder(orderData.orderId).toBasket(store, null);
        return result;
    }

	@Override
	public void setOrderStore(RecentOrder order, Store store) {
    	// An order that already has a store keeps it and the store argument is ignored; the cached
    	// store row is then written from whichever store the order ends up with.
    	if (order.store == null) {
			order.store = store;
		}

        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Upsert by primary key, so saving an order that is already cached overwrites its row.
        realm.copyToRealmOrUpdate(new RealmRecentOrder(order));
        // The order row keeps only the store's id; the store row lets the cache attach it again.
        realm.insertOrUpdate(new StoreEntity(order.store));
        realm.commitTransaction();
        realm.close();

        BroadcastHelper.sendBroadcast(RealmExporter.appContext, EventType2.OrdersUpdated);
    }

	@Override
	public List<RecentOrder> getRecentOrders(CacheMode cacheMode) throws Exception {
		// Always merges past orders as well; a caller that wants only the recent list calls
		// fetchRecentOrders with false.
		return fetchRecentOrders(cacheMode, true);
	}

	@Override
	public List<FavoriteOrder> getFavoriteOrders(final CacheMode cacheMode) throws Exception {
		if (cacheMode == CacheMode.CachedData) {

			return loadFavoritesFromCache();

		} else {

			final String token = AuthManager.getInstance().getToken(getServiceKey());
			final FavoriteOrderData[] favoriteOrderData = FavService.getFavs(token);
			final List<FavoriteOrder> orders = (List) Observable.from(favoriteOrderData).map(new Func1<FavoriteOrderData, FavoriteOrder>() {
				@Override
				public FavoriteOrder call(FavoriteOrderData order) {
					final FavoriteOrder favorite = order.toFavoriteOrder();
					try {
						// A failed store lookup is logged, and the favorite is still returned and
						// cached, just without a store from StoreManager.
						favorite.store = StoreManager.getInstance().getFavoriteStore(favorite, cacheMode);
					} catch (Exception error) {
						Logger.error(error);
					}

					return favorite;
				}
			}).toList().toBlocking().firstOrDefault(new ArrayList<>());

			// deleteFirst true makes the cache match this server list exactly, dropping favorites
			// that were deleted elsewhere.
			saveFavorites(orders, true);

			BroadcastHelper.sendBroadcast(RealmExporter.appContext, EventType2.OrdersUpdated);

			return orders;
		}
	}

	@Override
	public FavoriteOrder createFavoriteOrder(String basketId, String orderName) throws Exception {
		final String token = AuthManager.getInstance().getToken(getServiceKey());
		// Only the first element of the response is used; an empty array throws
		// ArrayIndexOutOfBoundsException before anything is cached.
		final FavoriteOrderData order = FavService.createFav(basketId, orderName, token)[0];
		final FavoriteOrder savedOrder = order.toFavoriteOrder();
		savedOrder.store = StoreManager.getInstance().getFavoriteStore(savedOrder, CacheMode.CachedData);

		final ArrayList<FavoriteOrder> orders = new ArrayList<>();
		orders.add(savedOrder);
		// deleteFirst false keeps the other cached favorites and upserts only this one.
		saveFavorites(orders, false);

		final Basket basket = AppSession.getInstance().getBasket();
		if (basket != null) {
			// Links the new favorite to the session's current basket; deleteFavoriteOrder unlinks
			// it again when that favorite is removed.
			basket.favoriteOrder = savedOrder;
		}

		BroadcastHelper.sendBroadcast(RealmExporter.appContext, EventType2.OrdersUpdated);

		return savedOrder;
	}

	@Override
	public List<RecentOrder> fetchRecentOrders(final CacheMode cacheMode,
											   final boolean includePastOrders) throws Exception {
		if (cacheMode == CacheMode.CachedData) {

			return loadRecentFromCache();

		} else {

			final String token = AuthManager.getInstance().getToken(getServiceKey());
			final RecentOrderData[] allRecentOrders = UserDataService.getRecentOrders(token);

			final ArrayList<RecentOrder> list = new ArrayList<>();
			Store store = null;

			for (final RecentOrderData recentOrderData : allRecentOrders) {
				final RecentOrder recentOrder = recentOrderData.toRecentOrder();

				try {
					// The cached store is tried first and the server only when it is missing; a
					// recent order whose store is found neither way, or whose lookup throws, is
					// left out of both the result and the cache.
					store = StoreManager.getInstance().getRecentStore(recentOrder, CacheMode.CachedData);

					if (store == null) {
						store = StoreManager.getInstance().getRecentStore(recentOrder, CacheMode.OriginalData);
					}

					if (store != null) {
						recentOrder.store = store;
						list.add(recentOrder);
					}
				} catch (Exception error) {
					Logger.error(error);
				}
			}

			if (includePastOrders) {
				final PastOrder[] pastOrders = UserDataService.getManualFireOrders(token);
				for (final PastOrder pastOrder : pastOrders) {

					// Past orders already present, matched by orderRef, are skipped so that one
					// order isn't listed twice.
					if (findOrderByRef(list, pastOrder) != null) {
						continue;
					}

					try {
						final RecentOrder recentOrder = OrderService.getOrderStatus(pastOrder.orderId).toRecentOrder();
						recentOrder.store = store;
						// Inserted at the front, but the sort below reorders the whole list by
						// time anyway.
						list.add(0, recentOrder);
					} catch (Exception err) {
						Logger.error(err);
					}
				}
			}

			sortByTimePlaced(list);

			// Saving happens before the broadcast, so listeners that read Realm on OrdersUpdated
			// find the new rows.
			saveRecentOrders(list);

			BroadcastHelper.sendBroadcast(RealmExporter.appContext, EventType2.OrdersUpdated);

			return list;
		}
	}

	@Override
	public FavoriteOrder saveAsFavorite(final RecentOrder recentOrder,
										final String orderName) throws Exception {
		// Throws DrabeLioException when the order's store isn't cached.
		final Store store = StoreManager.getInstance().getRecentStore(recentOrder, CacheMode.CachedData);
		if (store == null) {
			throw new DrabeLioException("Store not found.");
		}

		// 1. Load the basket
		final RecentOrderData orderData = new RecentOrderData();
		orderData.orderId = recentOrder.orderId;

		// The order is copied into a new server basket, and that basket's id is then saved through
		// createFavoriteOrder, which also caches the favorite and links it to the current basket.
		final String token = AuthManager.getInstance().getToken(getServiceKey());

		// 2. Save the temp basket

		return createFavoriteOrder(BasketApi.createBasketFromOrder(orderData, token).getBasketId(), orderName);
	}

	@Override
	public void deleteFavoriteOrder(final FavoriteOrder order) throws Exception {
		final String token = AuthManager.getInstance().getToken(getServiceKey());
		// The server delete runs first; if it throws, the cached row and the basket link are left
		// untouched.
		FavService.deleteFav(order.favoriteOrderId, token);

		final Realm realm = Realm.getDefaultInstance();
		realm.beginTransaction();
		// Deleting by favoriteOrderId removes every cached row with that id; finding no matching
		// row is not an error.
		realm.where(FavoriteOrderEntity.class)
				.equalTo("favoriteOrderId", order.favoriteOrderId)
				.findAll()
				.deleteAllFromRealm();
		realm.commitTransaction();
		realm.close();

		final Basket basket = AppSession.getInstance().getBasket();
		if (basket != null
				&& basket.favoriteOrder != null
				&& basket.favoriteOrder.equals(order)) {

			basket.favoriteOrder = null;
		}

		BroadcastHelper.sendBroadcast(RealmExporter.appContext, EventType2.OrdersUpdated);
	}

	@Override
	public void refresh() throws Exception {
		final Realm realm = Realm.getDefaultInstance();
		realm.beginTransaction();
		// Clears all three order tables in one transaction; store rows are kept, and no
		// OrdersUpdated broadcast is sent.
		realm.where(FavoriteOrderEntity.class).findAll().deleteAllFromRealm();
		realm.where(RealmRecentOrder.class).findAll().deleteAllFromRealm();
		realm.where(OrderProductRecord.class).findAll().deleteAllFromRealm();
		realm.commitTransaction();
		realm.close();
	}

}
