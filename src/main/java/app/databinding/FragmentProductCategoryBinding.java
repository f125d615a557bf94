package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.redrobin.appstore.R;
import com.seltatix.apps.stock.widgets.BasketConnectedOrderDetailsView;

/**
 * The data-binding implementation of fragment_product_category: the order details header, the
 * category spinner and the product grid. The layout has no bound variables.
 */
public class FragmentProductCategoryBinding extends OrderDetailsBaseBinding {
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.orderDetailsView, 1);
    sViewsWithIds.put(R.id.spinner, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  public FragmentProductCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentProductCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) null, (AppCompatSpinner) bindings[2], (FrameLayout) bindings[0],
        (ImageView) null, (BasketConnectedOrderDetailsView) bindings[1], (RecyclerView) bindings[3]);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static FragmentProductCategoryBinding bind(@NonNull View view) {
    // The layout uses no binding adapters, so no DataBindingComponent is needed.
    return new FragmentProductCategoryBinding(null, view);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
  protected void executeBindings() {
  }
}
