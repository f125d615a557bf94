/*
 * Shows the products of one menu category and the other basket categories through a
 * ProductListView. A caller either passes a category directly, or passes an id that is resolved
 * against the basket categories on an io thread. If the store changed, the view is closed. If the
 * cache already holds data for the same category id, it is shown again. Otherwise Data is built on
 * io and delivered on the main thread. Every Rx subscription is registered through
 * addSubscription.
 */
package com.seltatix.apps.stock.views.order.menu.productlist

import android.content.Context
import analytics.AnalyticsTracker
import app.base.BasePresenter
import app.base.Cache
import app.order3.basketCategories
import app.store.AppSession
import app.store.Menu2
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import logging.Logger
import productlist.ProductListContract
import rx.Single as AsyncCall
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers as UiSchedulers

class ProductListPresenter : BasePresenter<ProductListView>(), ProductListContract {

  /**
   * Assigned only on the path where storeChanged is false; until then getProductCategory returns
   * null.
   */
  private lateinit var _productCategory: ProductCategory
  /**
   * Holds the last Data delivered by loadData; it is reused only when its currentCategory id
   * matches the requested one.
   */
  private val cache = Cache<ProductListView.Data>()

  /**
   * first() throws when no basket category has this id; in initWithId that error is logged and the
   * view closes.
   */
  private fun findCategoryById(id: Long) = Menu2.getInstance().basketCategories().first { it.productCategoryId == id }

  /**
   * Runs on the io thread from loadData and reads the shared Menu2 and AppSession singletons at
   * that moment.
   */
  private fun buildViewData(productCategory: ProductCategory) = ProductListView.Data(
    productCategory,
    Menu2.getInstance().basketCategories(),
    AppSession.getInstance().basket.store.disclaimers
  )

  private fun loadData(productCategory: ProductCategory) {
    AsyncCall.fromCallable { buildViewData(productCategory) }
      .subscribeOn(Schedulers.io())
      .observeOn(UiSchedulers.mainThread())
      .subscribe(
        { data ->
          cache.put(data)
          // The safe call skips the update when no view is attached by the time the data arrives;
          // the data is still cached.
          view?.showData(data)
        },
        {}
      )
      .also { addSubscription(it) }
  }

  override fun initWithId(
    context: Context,
    productCategoryId: Long,
    storeChanged: Boolean
  ) {
    // The lookup runs on io. On success it logs and records the analytics event, then branches
    // like initWithCategory on the main thread.
    AsyncCall.fromCallable { findCategoryById(productCategoryId) }
      .subscribeOn(Schedulers.io())
      .observeOn(UiSchedulers.mainThread())
      .subscribe(
        { category ->
          Logger.instance.log("init(${category.name}:${category.productCategoryId}, $storeChanged)")
          AnalyticsTracker
            .logViewItemList(category.products, category.name)
          // The analytics event has already been logged at this point, even when the screen closes
          // here.
          if (storeChanged) {
            requireView().close()
            return@subscribe
          }
          _productCategory = category
          // Example: cached data for id 7 with a request for 7 shows the cache with no reload; a
          // request for 8 goes to loadData.
          if (cache.isCached && cache.get().currentCategory.productCategoryId ==
            _productCategory.productCategoryId
          ) {
            requireView().showData(cache.get())
            return@subscribe
          }
          loadData(category)
        },
        { error ->
          Logger.instance.log("init($productCategoryId) failed: ${error.message}")
          view?.close()
        }
      )
      .also { addSubscription(it) }
  }

  /**
   * Same branching as initWithId, but with no lookup or analytics, and the checks run
   * synchronously on the caller's thread.
   */
  override fun initWithCategory(productCategory: ProductCategory, storeChanged: Boolean) {
    Logger.instance.log("init(${productCategory.name}:${productCategory.productCategoryId}, $storeChanged)")
    if (storeChanged) {
      requireView().close()
      return
    }
    _productCategory = productCategory
    if (cache.isCached && cache.get().currentCategory.productCategoryId ==
      _productCategory.productCategoryId
    ) {
      requireView().showData(cache.get())
      return
    }
    loadData(productCategory)
  }

  override fun getProductCategory() =
    if (::_productCategory.isInitialized) _productCategory else null
}
