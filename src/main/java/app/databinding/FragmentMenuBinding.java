/*
 * Declares the typed view fields for the fragment_menu data-binding layout: a Lottie animation,
 * two RecyclerViews with pager controls, titles, a divider, an order-details header and a store
 * message. The fields are set through the protected constructor by a subclass that has already
 * mapped the views from the root. Static bind calls hand a view to ViewDataBinding.bind with
 * R.layout.fragment_menu, which returns the binding object to use for that layout, and the result
 * is cast back to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.redrobin.appstore.R;
import com.seltatix.apps.stock.views.components.ViewPagerControlsView;
import com.seltatix.apps.stock.widgets.BasketConnectedOrderDetailsView;

/**
 * Abstract, so instances come from a concrete subclass such as FragmentMenuBindingImpl that
 * provides dirty-flag tracking and executeBindings.
 */
public abstract class FragmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView addToBagAnimation;

  @NonNull
  public final ImageView dottedDivider;

  @NonNull
  public final AppCompatTextView featuredItemsTitle;

  @NonNull
  public final RecyclerView featuredRecyclerView;

  @NonNull
  public final ViewPagerControlsView featuredViewPagerControls;

  @NonNull
  public final BasketConnectedOrderDetailsView orderDetailsHeader;

  @NonNull
  public final MaterialTextView ourMenuTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView storeMessage;

  /**
   * Passes the component, root and local field count to ViewDataBinding and stores each view; the
   * views arrive already cast, in the order their fields are declared here.
   */
  protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView addToBagAnimation, ImageView dottedDivider,
      AppCompatTextView featuredItemsTitle, RecyclerView featuredRecyclerView,
      ViewPagerControlsView featuredViewPagerControls,
      BasketConnectedOrderDetailsView orderDetailsHeader, MaterialTextView ourMenuTitle,
      RecyclerView recyclerView, TextView storeMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToBagAnimation = addToBagAnimation;
    this.dottedDivider = dottedDivider;
    this.featuredItemsTitle = featuredItemsTitle;
    this.featuredRecyclerView = featuredRecyclerView;
    this.featuredViewPagerControls = featuredViewPagerControls;
    this.orderDetailsHeader = orderDetailsHeader;
    this.ourMenuTitle = ourMenuTitle;
    this.recyclerView = recyclerView;
    this.storeMessage = storeMessage;
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil.getDefaultComponent(). Otherwise it behaves the same as the two-argument
    // form, which callers should prefer over the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that data binding returns for R.layout.fragment_menu is a
    // FragmentMenuBinding; the layout id is what selects which binding is built.
    return (FragmentMenuBinding)ViewDataBinding.bind(component, view, R.layout.fragment_menu);
  }
}
