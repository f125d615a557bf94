package favorite

import app.base.BasePresenter
import app.store.FavoriteOrderService
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Saves a basket or a recent order as a named favorite order and reports back to the attached view.
 */
class AddFavoriteOrderPresenter : BasePresenter<AddFavoriteOrderView>() {

    fun attach(view: AddFavoriteOrderView) = attachView(view)

    fun detach() = detachView()

    /**
     * The basket is saved when there is one, else the recent order.
     */
    fun saveOrder(name: String, basket: Basket?, recentOrder: RecentOrder?) {
        view?.showProgress()
        scope.launch {
            try {
                val favoriteOrder = withContext(Dispatchers.IO) {
                    FavoriteOrderService.getInstance().saveAsFavorite(name, basket, recentOrder)
                }
                view?.hideProgress()
                view?.onFavoriteOrderSaved(favoriteOrder)
            } catch (e: Exception) {
                view?.hideProgress()
                view?.showError(e)
            }
        }
    }
}
