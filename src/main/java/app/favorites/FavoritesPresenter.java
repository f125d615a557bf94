/*
 * Loads the user's favorite orders off the main thread and hands them to the attached
 * FavoritesView, showing a loading indicator before and hiding it after. The query reads cached
 * data when the user is logged in and yields an empty list otherwise. Results and errors are
 * delivered on the main thread.
 */
package app.favorites;

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.apps.stock.DrabeLioApplication;

import java.util.Collections;
import java.util.List;

import rx.schedulers.Schedulers;

import app.base.BasePresenter;
import app.model2.CacheMode;
import app.store.FavoriteOrderService;
import logging.Logger;

public class FavoritesPresenter extends BasePresenter<FavoritesView> {

  public void onStart() {
    loadFavorites();
  }

  public void loadFavorites() {
    // Each view call checks getView for null, so loading proceeds even without an attached view.
    if (getView() != null) getView().showLoading();

    addSubscription(rx.Single.create(new rx.Single.OnSubscribe<List<FavoriteOrder>>() {
      @Override
      public void call(rx.SingleSubscriber<? super List<FavoriteOrder>> subscriber) {
        try {
          if (DrabeLioApplication.isLoggedIn()) {
            subscriber.onSuccess(FavoriteOrderService.getInstance().favoriteOrders(CacheMode.CachedData));
          } else {
            subscriber.onSuccess(Collections.<FavoriteOrder>emptyList());
          }
        } catch (Throwable e) {
          Logger.logException(e);
          subscriber.onError(e);
        }
      }
    }).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.SingleSubscriber<List<FavoriteOrder>>() {
      @Override
      public void onError(Throwable e) {
        if (getView() != null) getView().hideLoading();
      }

      @Override
      public void onSuccess(List<FavoriteOrder> list) {
        if (getView() != null) {
          getView().hideLoading();
          getView().showFavorites(list);
        }
      }
    }));
  }
}
