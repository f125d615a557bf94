/*
 * Abstract data-binding base for the start-new-order row that exposes its single EmptyStateView
 * child. Both inflate overloads hand the layout row_start_new_order to
 * ViewDataBinding.inflateInternal, and the three-argument one supplies the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.EmptyStateView;

public abstract class StartNewOrderBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateView emptyState;

  protected StartNewOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateView emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
  }

  @NonNull
  public static StartNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this type without a cast.
    return ViewDataBinding.<StartNewOrderBinding>inflateInternal(inflater, R.layout.row_start_new_order, root, attachToRoot, component);
  }
}
