/*
 * Abstract data binding for the row_no_order layout, exposing its single EmptyStateView. The
 * three-argument inflate passes the default binding component to the four-argument overload, which
 * inflates through the data-binding runtime.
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

public abstract class NoOrderBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateView emptyState;

  /**
   * Stores the EmptyStateView the subclass found; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected NoOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateView emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
  }

  @NonNull
  public static NoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_no_order, parent, attachToParent, component);
  }
}
