package favorite;

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;

/**
 * The add-favorite-order screen as AddFavoriteOrderPresenter sees it.
 */
public interface AddFavoriteOrderView {
    void showProgress();

    void hideProgress();

    void showError(Exception ex);

    void onFavoriteOrderSaved(FavoriteOrder favoriteOrder);
}
