/*
 * Abstract base binding that exposes a single EmptyStateView, which a subclass passes in before it
 * does the binding work.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltatix.toolkit.views.EmptyStateView;

public abstract class EmptyStateBinding extends ViewDataBinding {
  public final EmptyStateView emptyState;

  protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateView emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
  }
}
