/*
 * Gives typed access to a delivery-mode view tree whose root is a NestedScrollView. bind resolves
 * three required children by ID, a ViewPager2, a LinearLayout and a SelectStoreDeliveryModeView,
 * and throws on the first one missing. The holder keeps the root and these three views. It exposes
 * them unchanged and adds no behavior of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.redrobin.appstore.R;
import com.seltatix.apps.stock.widgets.SelectStoreDeliveryModeView;

public final class DeliveryModeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ViewPager2 handoffModeViewPager;

  /**
   * This field is filled from the view with ID linearLayout4. The field name and the ID differ, so
   * a search for contentLayout in the layout will not find this view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SelectStoreDeliveryModeView selectStoreDeliveryModeView;

  private DeliveryModeBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewPager2 handoffModeViewPager, @NonNull LinearLayout contentLayout,
      @NonNull SelectStoreDeliveryModeView selectStoreDeliveryModeView) {
    this.rootView = rootView;
    this.handoffModeViewPager = handoffModeViewPager;
    this.contentLayout = contentLayout;
    this.selectStoreDeliveryModeView = selectStoreDeliveryModeView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryModeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error below.
    int id;
    // A failed lookup breaks to the throw with id set to the ID that failed, in the order
    // handoffModeViewPager, linearLayout4, selectStoreDeliveryModeView.
    missingId: {
      id = R.id.handoffModeViewPager;
      ViewPager2 handoffModeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (handoffModeViewPager == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.selectStoreDeliveryModeView;
      SelectStoreDeliveryModeView selectStoreDeliveryModeView = ViewBindings.findChildViewById(rootView, id);
      if (selectStoreDeliveryModeView == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView. The local linearLayout4 becomes the
      // contentLayout field here.
      return new DeliveryModeBinding((NestedScrollView) rootView, handoffModeViewPager,
          linearLayout4, selectStoreDeliveryModeView);
    }
    // Example: if linearLayout4 is absent, the message names package:id/linearLayout4, not
    // contentLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
