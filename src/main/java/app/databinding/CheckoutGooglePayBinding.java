/*
 * Wraps the RelativeLayout root of item_checkout_google_pay, which exposes no child views, so
 * binding is only a null check and a cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.redrobin.appstore.R;

public final class CheckoutGooglePayBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private CheckoutGooglePayBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckoutGooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_checkout_google_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutGooglePayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new CheckoutGooglePayBinding((RelativeLayout) rootView);
  }
}
