/*
 * Abstract data binding for a recommendations section, holding its divider image, recycler, title
 * and pager controls plus a list of Product2 items. The list is a layout variable: setItems is
 * left to the concrete subclass, which stores it in mItems and reads it when bindings run. There
 * are no inflate methods here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.drabelio.model.Product2;
import com.seltatix.apps.stock.views.components.ViewPagerControlsView;

import java.util.List;

public abstract class RecommendationsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dottedDivider;

  @NonNull
  public final RecyclerView recommendationsRecycler;

  @NonNull
  public final AppCompatTextView recommendationsTitle;

  @NonNull
  public final ViewPagerControlsView viewPagerControls;

  /**
   * Null until setItems is called; it is protected so the implementation can read it in
   * executeBindings.
   */
  protected List<Product2> mItems;

  protected RecommendationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dottedDivider, RecyclerView recommendationsRecycler,
      AppCompatTextView recommendationsTitle, ViewPagerControlsView viewPagerControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dottedDivider = dottedDivider;
    this.recommendationsRecycler = recommendationsRecycler;
    this.recommendationsTitle = recommendationsTitle;
    this.viewPagerControls = viewPagerControls;
  }

  public abstract void setItems(@Nullable List<Product2> items);
}
