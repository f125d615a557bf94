/*
 * Shows favorite orders as a single section of a sectioned list, or one placeholder row when the
 * list is empty. The row count, view type and holder choice all depend on favorites.size(). With
 * three favorites there are three order rows at item positions 0 to 2. With none there is one
 * NO_FAVORITES row, whose holder is built with the current logged-in flag. The adapter produces no
 * section footers.
 */
package app.favorites;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.views.home.order.dashboard.DashboardActions;

import java.util.List;

import app.dashboard.holders.EmptyFavoritesViewHolder;
import app.dashboard.holders.FavoriteOrderViewHolder;
import sections.SectionPosition;
import sections.SectionedAdapter;

public class FavoriteOrdersAdapter extends SectionedAdapter {

  DashboardActions dashboard;

  private List<FavoriteOrder> favorites;
  private OrderListFragment listener;

  public FavoriteOrdersAdapter(OrderListFragment listener, DashboardActions dashboard, List<FavoriteOrder> favorites) {
    this.dashboard = dashboard;
    this.favorites = favorites;
    this.listener = listener;
  }

  private enum ViewType {
    ORDER_TYPE,
    NO_FAVORITES
  }

  @Override
  protected void bindSectionFooter(RecyclerView.ViewHolder holder, int section) {

  }

  @Override
  protected void bindSectionItem(RecyclerView.ViewHolder holder, SectionPosition sectionPosition) {
    // Only order holders read from the list, so the placeholder row never indexes into an empty
    // list.
    int position = sectionPosition.itemPosition;
    if (holder instanceof FavoriteOrderViewHolder) {
      ((FavoriteOrderViewHolder) holder).bindOrder(favorites.get(position));
    }
  }

  @Override
  protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    // View types are the ViewType ordinals returned by getItemType.
    if (viewType == ViewType.NO_FAVORITES.ordinal()) {
      return EmptyFavoritesViewHolder.create(parent, DrabeLioApplication.isLoggedIn());
    } else {
      return FavoriteOrderViewHolder.create(parent, dashboard);
    }
  }

  @Override
  protected int getItemType(SectionPosition sectionPosition) {
    return (favorites.size() > 0 ? ViewType.ORDER_TYPE : ViewType.NO_FAVORITES).ordinal();
  }

  @Override
  protected int getSectionFooterCount(int section) {
    return NO_FOOTERS;
  }

  @Override
  protected int getSectionItemCount(int section) {
    // At least one row, so the empty placeholder has a slot.
    return Math.max(favorites.size(), 1);
  }

  @Override
  protected int computeSectionCount() {
    return 1;
  }
}
