/*
 * Binds the fragment_product_detail layout: inflate creates the tree, and bind finds five required
 * children by id in a fixed order, stopping at the first missing one. The validation banner child
 * is wrapped by ErrorMessageBinding.bind, so the result exposes that nested binding rather than
 * the raw view. A missing view surfaces as a NullPointerException naming its resource id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.redrobin.appstore.R;

public final class ProductDetailBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addOrUpdateButton;

  @NonNull
  public final RecyclerView pdpRecyclerView;

  @NonNull
  public final ConstraintLayout processOrderButtonLayout;

  /**
   * Holds the nested binding for the banner; reach the banner's own views through this object.
   */
  @NonNull
  public final ErrorMessageBinding validationErrorBanner;

  @NonNull
  public final FrameLayout validationErrorBannerContainer;

  private ProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addOrUpdateButton, @NonNull RecyclerView pdpRecyclerView,
      @NonNull ConstraintLayout processOrderButtonLayout,
      @NonNull ErrorMessageBinding validationErrorBanner,
      @NonNull FrameLayout validationErrorBannerContainer) {
    this.rootView = rootView;
    this.addOrUpdateButton = addOrUpdateButton;
    this.pdpRecyclerView = pdpRecyclerView;
    this.processOrderButtonLayout = processOrderButtonLayout;
    this.validationErrorBanner = validationErrorBanner;
    this.validationErrorBannerContainer = validationErrorBannerContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. If
    // two views are missing, the earlier one in this sequence is reported.
    missingId: {
      id = R.id.addOrUpdateButton;
      AppCompatButton addOrUpdateButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addOrUpdateButton == null) {
        break missingId;
      }

      id = R.id.pdpRecyclerView;
      RecyclerView pdpRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pdpRecyclerView == null) {
        break missingId;
      }

      id = R.id.processOrderButtonLayout;
      ConstraintLayout processOrderButtonLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (processOrderButtonLayout == null) {
        break missingId;
      }

      id = R.id.validationErrorBanner;
      // Fetched as a plain View and handed to ErrorMessageBinding.bind, so the banner is wrapped
      // before the container lookup below runs.
      View validationErrorBanner = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (validationErrorBanner == null) {
        break missingId;
      }
      ErrorMessageBinding binding_validationErrorBanner = ErrorMessageBinding.bind(validationErrorBanner);

      id = R.id.validationErrorBannerContainer;
      FrameLayout validationErrorBannerContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (validationErrorBannerContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // here.
      return new ProductDetailBinding((ConstraintLayout) rootView, addOrUpdateButton, pdpRecyclerView,
          processOrderButtonLayout, binding_validationErrorBanner, validationErrorBannerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
