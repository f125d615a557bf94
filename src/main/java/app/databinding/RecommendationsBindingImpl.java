/*
 * Concrete binding that shows or hides the whole recommendations layout depending on its items
 * list. The constructor maps the root and four ID'd children into an array and marks a full
 * rebind. setItems stores the list, flags it and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and sets the root's visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.drabelio.model.Product2;
import com.redrobin.appstore.R;
import com.seltatix.apps.stock.views.components.ViewPagerControlsView;

import java.util.List;

public class RecommendationsBindingImpl extends RecommendationsBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each ID maps to its slot in the array that mapBindings fills; slot 0 is kept for the root,
    // which is why there are five slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recommendationsTitle, 1);
    sViewsWithIds.put(R.id.recommendationsRecycler, 2);
    sViewsWithIds.put(R.id.viewPagerControls, 3);
    sViewsWithIds.put(R.id.dottedDivider1, 4);
  }

  /**
   * Bit 0x1 means items changed and 0x2 means a full rebind. The initial -1 marks everything
   * pending until invalidateAll replaces it.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  // region Constructors
  public RecommendationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private RecommendationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[4], (RecyclerView) bindings[2], (AppCompatTextView) bindings[1], (ViewPagerControlsView) bindings[3]
        );
    // Slot 0 is the root ConstraintLayout, the target of the visibility binding.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  // endregion

  // region Overrides
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags inside the lock means a setItems that arrives during the rest
    // of this method marks a fresh change instead of being wiped out.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    List<Product2> items = this.mItems;
    int travelChannelVisibility = 0;
    boolean itemsEmpty = false;

    // This runs on either a new items list or a full rebind. A null list counts as not empty, so
    // null or [a, b] gives VISIBLE, while an empty list gives GONE.
    if ((dirtyFlags & 3) != 0) {
      itemsEmpty = ((items) != (null)) ? items.isEmpty() : false;
      if ((dirtyFlags & 3) != 0) {
        if (itemsEmpty) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }

      // expression (items is empty) ? View.GONE : View.VISIBLE
      travelChannelVisibility = (itemsEmpty) ? View.GONE : View.VISIBLE;
    }

    if ((dirtyFlags & 3) != 0) {
      // ConstraintLayout : visibility = travelChannelVisibility
      this.rootLayout.setVisibility(travelChannelVisibility);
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItems(@Nullable List<Product2> Items) {
    this.mItems = Items;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies observers that property 1 changed, then requestRebind schedules executeBindings to
    // apply the new list.
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  // endregion
}
