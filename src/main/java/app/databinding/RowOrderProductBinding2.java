/*
 * Abstract data-binding base for the order product row layout. It stores a guideline, three text
 * views and an action text view that a subclass passes in. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.row_order_product, which produces the concrete
 * subclass instance for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.redrobin.appstore.R;

public abstract class RowOrderProductBinding2 extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final TextView tertiaryText;

  /**
   * The local field count is forwarded to ViewDataBinding, which uses it to size its
   * observable-field tracking. The views are only stored here, so a subclass must supply them
   * already mapped.
   */
  protected RowOrderProductBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, TextView primaryText, TextView secondaryText,
      AppCompatTextView actionText, TextView tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.actionText = actionText;
    this.tertiaryText = tertiaryText;
  }

  @NonNull
  public static RowOrderProductBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the application-wide default binding component, so callers that have none need not pass
    // it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderProductBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The explicit type argument returns the result as this base type, whichever subclass the
    // layout produces.
    return ViewDataBinding.<RowOrderProductBinding2>inflateInternal(inflater, R.layout.row_order_product, parent, attachToParent, component);
  }
}
