/*
 * Concrete binding for a layout whose root view is an EmptyStateView, with no variables and no
 * bound expressions. It keeps only a dirty flag: the constructor sets it and requests a rebind,
 * executeBindings clears it without touching any view, and hasPendingBindings reports whether that
 * has happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seltatix.toolkit.views.EmptyStateView;

public class NoOrderBindingImpl extends NoOrderBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  /**
   * Starts fully dirty. The constructor's invalidateAll sets 0x1, which stays until the first
   * executeBindings clears it.
   */
  private long dirtyFlags = -1L;

  // region Constructors
  public NoOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is given one slot and no included layouts or extra IDs, so slot 0 receives the
    // root, which the private constructor casts to EmptyStateView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private NoOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EmptyStateView) bindings[0]
        );
    // Clears the tag that inflation left on the root; setRootTag then ties root to this binding.
    this.emptyState.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  // endregion

  // region Overrides
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the superclass is 0, so no observable fields are tracked and
    // there is never a change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  // endregion
}
