/*
 * Callbacks a presenter uses to show a loading state and then the favorite orders.
 */
package app.favorites;

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;

import java.util.List;

public interface FavoritesView {
  void showFavorites(List<FavoriteOrder> favorites);

  void showLoading();

  void hideLoading();
}
