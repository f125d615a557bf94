/*
 * Declares the abstract data-binding type for the fragment_product_category layout, exposing six
 * views including a spinner, a list and an order details view. Instances come only from bind,
 * which hands the existing view to ViewDataBinding with that layout id and casts the result to
 * this type.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.redrobin.appstore.R;
import com.seltatix.apps.stock.widgets.BasketConnectedOrderDetailsView;

public abstract class OrderDetailsBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BasketConnectedOrderDetailsView orderDetailsView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The six views arrive already found, so this constructor only stores them; _localFieldCount
   * goes on to ViewDataBinding unchanged.
   */
  protected OrderDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, AppCompatSpinner spinner, FrameLayout frameLayout, ImageView imageView,
      BasketConnectedOrderDetailsView orderDetailsView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.spinner = spinner;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.orderDetailsView = orderDetailsView;
    this.recyclerView = recyclerView;
  }

  /**
   * There is no inflate here, so the view must already be inflated from fragment_product_category;
   * the default component is taken from DataBindingUtil at call time.
   */
  public static OrderDetailsBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailsBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding to build for view; the cast throws
    // ClassCastException if that binding is not an OrderDetailsBaseBinding.
    return (OrderDetailsBaseBinding) ViewDataBinding.bind(component, view, R.layout.fragment_product_category);
  }
}
