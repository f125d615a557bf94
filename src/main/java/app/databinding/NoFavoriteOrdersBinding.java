/*
 * Exposes the empty-state row of a data-binding layout through one final field. It can be created
 * only through the static inflate methods, which delegate to ViewDataBinding and return a concrete
 * subclass. The class is abstract.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.EmptyStateView;

public abstract class NoFavoriteOrdersBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateView emptyState;

  protected NoFavoriteOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateView emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
  }

  @NonNull
  public static NoFavoriteOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component set through DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoFavoriteOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_no_favorite_orders, attaching it to root only when attachToRoot
    // is true, and returns the binding built for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_no_favorite_orders, root, attachToRoot, component);
  }
}
