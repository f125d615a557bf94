/*
 * Abstract data-binding base for the order detail fragment layout. It holds final references to
 * the layout's views and one action listener variable, which a subclass sets through setListener.
 * inflate creates the layout with no parent through ViewDataBinding.inflateInternal, using the
 * default binding component, and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.redrobin.appstore.R;
import com.seltatix.apps.stock.views.order.recent.OrderDetailFragment;
import com.seltatix.apps.stock.views.order.total.OrderTotalView;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

public abstract class OrderDetailBinding extends ViewDataBinding {
  /**
   * Click target for the subclass. It is read when a click happens, not at bind time.
   */
  protected OrderDetailFragment.ActionListener listener;

  public final ToolkitUnderlinedTextView helpText;

  public final AppCompatImageView closeIcon;

  public final View dividerTop;

  public final View dividerBottom;

  public final AppCompatImageView locationIcon;

  public final TextView statusText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final OrderTotalView totalView;

  public final ToolkitUnderlinedTextView callLink;

  public final AppCompatImageView phoneIcon;

  public final RecyclerView productsList;

  public final View titleSeparator;

  protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolkitUnderlinedTextView helpText, AppCompatImageView closeIcon, View dividerTop,
      View dividerBottom, AppCompatImageView locationIcon, TextView statusText,
      TextView subtitleText, TextView titleText, OrderTotalView totalView,
      ToolkitUnderlinedTextView callLink, AppCompatImageView phoneIcon, RecyclerView productsList,
      View titleSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpText = helpText;
    this.closeIcon = closeIcon;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.locationIcon = locationIcon;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.totalView = totalView;
    this.callLink = callLink;
    this.phoneIcon = phoneIcon;
    this.productsList = productsList;
    this.titleSeparator = titleSeparator;
  }

  public abstract void setListener(OrderDetailFragment.ActionListener listener);

  @Deprecated
  public static OrderDetailBinding inflateWithComponent(LayoutInflater inflater, Object _bindingComponent) {
    // The layout is inflated with a null parent and not attached, so the caller must attach the
    // root itself.
    return (OrderDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_detail, null, false, _bindingComponent);
  }

  public static OrderDetailBinding inflate(LayoutInflater inflater) {
    // The default component is whatever was set globally on DataBindingUtil, and it may be null.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
