/*
 * Declares the data-binding class for the item_no_history layout, which exposes a single
 * EmptyStateView. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.item_no_history, and the result is cast to this type.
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

public abstract class ItemNoHistoryBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateView emptyState;

  protected ItemNoHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateView emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
  }

  @NonNull
  public static ItemNoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil.getDefaultComponent(). Otherwise it matches the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so the attach decision rests with inflateInternal
    // and not this class.
    return (ItemNoHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_no_history, root, attachToRoot, component);
  }
}
