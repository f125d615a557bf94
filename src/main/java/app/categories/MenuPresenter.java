/*
 * Loads the store's menu categories and featured products on an IO thread and keeps them in
 * menuCache. It pushes them to the attached view on the main thread. init picks one of two paths:
 * a fetch through updateView and fetchMenu, or a redraw from the cache through showCachedMenu. The
 * store is read from the session basket on every call rather than kept. Every view call is guarded
 * by a getView null check, because the view may be detached while a fetch is still running.
 */
package app.categories;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.base.BasePresenter;
import app.base.Cache;
import app.store.AppSession;
import app.store.Menu2;
import logging.Logger;
import app.order3.AppSessionState;
import app.order3.BasketCategoryKt;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the menu categories and featured products for the basket's store. The result is cached so
 * a later init can redraw without fetching again.
 */
public class MenuPresenter extends BasePresenter<CategoryView> {

  public void init(boolean skipCache) {
    Logger.debug("init(" + skipCache + ")");
    // A fetch runs when the caller asks for it or when nothing is cached. Otherwise the cached
    // content is redrawn with no loading work.
    if (skipCache || !menuCache.isCached()) {

      if (skipCache) {
        menuCache.put(null);
      }
      updateView();

    } else {
      showCachedMenu();
    }

  }

  private Basket getBasket() {
    return AppSession.getInstance().getBasket();
  }

  /**
   * Pairs categories with featured products so that one Single emits both and one cache entry
   * holds both.
   */
  private class MenuContent {
    private List<ProductCategory> categories;
    private List<Product> products;

    public MenuContent(List<ProductCategory> categories, List<Product> products) {
      this.categories = categories;
      this.products = products;
    }

    public List<Product> getProducts() {
      return products;
    }

    public List<ProductCategory> getCategories() {
      return categories;
    }
  }

  private Cache<MenuContent> menuCache = new Cache<>();

  private String getCustomerMessage() {
    // With no basket, no store or no message, this gives an empty message rather than null.
    return getStore() != null && getStore().getCustomerFacingMessage() != null
        ? getStore().getCustomerFacingMessage() : "";
  }

  private List<Disclaimer> getDisclaimers() {
    // With no store the view still receives a list rather than null.
    return getStore() != null ? getStore().getDisclaimers() : new ArrayList<>();
  }

  /**
   * Keeps only products whose metadata list contains the featured marker and whose availability is
   * not disabled. A product with a null metadata list is excluded. Exceptions from allProducts
   * reach the try block in fetchMenu.
   */
  private List<Product> filterProducts(Store store) throws Exception {
    return CollectionsKt.filter(
        Menu2.getInstance().allProducts(store),
        new Function1<Product, Boolean>() {
          @Override
          public Boolean invoke(Product product) {
            List<ProductMetaData> metaDataList = product.metaDataList;

            return metaDataList != null
                && metaDataList.contains(AppSessionState.featuredMetaData)
                && !product.availability.isDisabled;
          }
        });
  }

  private Store getStore() {
    Basket basket = getBasket();
    return basket != null ? basket.store : null;
  }

  // MARK: Presenter Logic

  /**
   * Method gets categories and featured product for a Store and updates the view with fetched data.
   */
  private void updateView() {
    Store store = getStore();

    // With no store, the view shows the empty state and no fetch starts. The cache is left as it
    // was.
    if (store == null) {
      if (getView() != null) {
        getView().showEmptyState();
      }
      return;
    }

    if (getView() != null) {
      getView().showLoading();
      // Disclaimers and the message come straight from the store, so they are shown before the
      // fetch completes.
      getView().showDisclaimers(getDisclaimers());
      getView().showMessage(getCustomerMessage());
    }

    fetchMenu(store);
  }

  private void fetchMenu(Store store) {
    addSubscription(
        Single.create(
                new Single.OnSubscribe<MenuContent>() {
                  @Override
                  public void call(SingleSubscriber<? super MenuContent> subscriber) {
                    // Both menu lookups run on an IO thread because of subscribeOn. Any throwable
                    // is logged and sent to onError, and observeOn delivers either outcome on the
                    // main thread.
                    try {
                      subscriber.onSuccess(
                          new MenuContent(
                              BasketCategoryKt.categoriesForStore(Menu2.getInstance(), store),
                              filterProducts(store)));
                    } catch (Throwable e) {
                      Logger.error(e);
                      subscriber.onError(e);
                    }
                  }
                })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new SingleSubscriber<MenuContent>() {
                  @Override
                  public void onError(Throwable e) {
                    if (getView() != null) {
                      getView().hideLoading();
                      getView().showError((Exception) e);
                    }
                  }

                  @Override
                  public void onSuccess(MenuContent menuContent) {
                    // The cache is filled even with no view attached, so the next init can show
                    // it without a fetch.
                    menuCache.put(menuContent);

                    if (getView() != null) {
                      getView().hideLoading();
                      getView().showCategories(menuContent.getCategories());
                      getView().showFeaturedProducts(menuContent.getProducts());
                    }
                  }
                }));
  }

  /**
   * Method shows cached menu and featured product when the menu is already fetched for this store
   */
  private void showCachedMenu() {

    if (getView() != null) {
      // init reaches this only when menuCache reports content, so get() is expected to hold a
      // MenuContent. No loading indicator is shown, because nothing is fetched.
      getView().showFeaturedProducts(menuCache.get().getProducts());
      getView().showCategories(menuCache.get().getCategories());
      getView().showMessage(getCustomerMessage());
      getView().showDisclaimers(getDisclaimers());
    }
  }

  public void release() {
    // Asks the attached view to close. It does nothing when no view is attached.
    if (getView() != null) {
      getView().close();
    }
  }
}
