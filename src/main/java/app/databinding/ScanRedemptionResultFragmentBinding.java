/*
 * Holds typed references into the scan-redemption result fragment layout, rooted in a
 * ConstraintLayout. The children are two divider views, a FrameLayout, a LinearLayout, an order
 * button, a QR image view, three text views and a screen header. inflate creates the tree and
 * passes its root to bind. bind runs ten lookups in the same order as the constructor parameters
 * and builds the binding only once all have been found. The first absent view stops the chain and
 * is reported by resource name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.ToolkitCommonScreenHeader;

public final class ScanRedemptionResultFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under divider5 passes the lookup; divider6 is handled
   * the same way.
   */
  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  /**
   * Despite the card in its name, this is looked up and cast as a FrameLayout. A CardView in the
   * layout would still pass, because CardView extends FrameLayout.
   */
  @NonNull
  public final FrameLayout scanRedemptionResultBarcodeCardView;

  /**
   * A LinearLayout rather than a TextView, so it has no setText; any text it shows lives in its
   * children.
   */
  @NonNull
  public final LinearLayout scanRedemptionResultOrTextView;

  @NonNull
  public final DrabeLioButton scanRedemptionResultOrderButton;

  @NonNull
  public final ImageView scanRedemptionResultQrCodeImageView;

  @NonNull
  public final TextView scanRedemptionResultRedeemRewardsTextView;

  @NonNull
  public final TextView scanRedemptionResultScanInStoreTextView;

  @NonNull
  public final TextView scanRedemptionResultStartOnlineOrderTextView;

  @NonNull
  public final ToolkitCommonScreenHeader scanRedemptionResultToolkitCommonScreenHeader;

  private ScanRedemptionResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider5, @NonNull View divider6,
      @NonNull FrameLayout scanRedemptionResultBarcodeCardView,
      @NonNull LinearLayout scanRedemptionResultOrTextView,
      @NonNull DrabeLioButton scanRedemptionResultOrderButton,
      @NonNull ImageView scanRedemptionResultQrCodeImageView,
      @NonNull TextView scanRedemptionResultRedeemRewardsTextView,
      @NonNull TextView scanRedemptionResultScanInStoreTextView,
      @NonNull TextView scanRedemptionResultStartOnlineOrderTextView,
      @NonNull ToolkitCommonScreenHeader scanRedemptionResultToolkitCommonScreenHeader) {
    this.rootView = rootView;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.scanRedemptionResultBarcodeCardView = scanRedemptionResultBarcodeCardView;
    this.scanRedemptionResultOrTextView = scanRedemptionResultOrTextView;
    this.scanRedemptionResultOrderButton = scanRedemptionResultOrderButton;
    this.scanRedemptionResultQrCodeImageView = scanRedemptionResultQrCodeImageView;
    this.scanRedemptionResultRedeemRewardsTextView = scanRedemptionResultRedeemRewardsTextView;
    this.scanRedemptionResultScanInStoreTextView = scanRedemptionResultScanInStoreTextView;
    this.scanRedemptionResultStartOnlineOrderTextView = scanRedemptionResultStartOnlineOrderTextView;
    this.scanRedemptionResultToolkitCommonScreenHeader = scanRedemptionResultToolkitCommonScreenHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanRedemptionResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and false gives the root layout params from parent while returning the
    // root itself, which bind requires. Attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_scan_redemption_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanRedemptionResultFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each step assigns id before searching, so when a lookup fails the labelled break leaves
      // with id naming that view. For example, if both dividers exist but
      // scanRedemptionResultBarcodeCardView does not, the exception names that id and the seven
      // remaining lookups are skipped.
      id = com.redrobin.appstore.R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.scanRedemptionResultBarcodeCardView;
      // findChildViewById is generic, so the cast to FrameLayout happens at this assignment. A
      // view of another class under this id throws ClassCastException instead of reaching the null
      // check.
      FrameLayout scanRedemptionResultBarcodeCardView = ViewBindings.findChildViewById(rootView, id);
      if (scanRedemptionResultBarcodeCardView == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.scanRedemptionResultOrTextView;
      LinearLayout scanRedemptionResultOrTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanRedemptionResultOrTextView == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.scanRedemptionResultOrderButton;
      DrabeLioButton scanRedemptionResultOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (scanRedemptionResultOrderButton == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.scanRedemptionResultQrCodeImageView;
      ImageView scanRedemptionResultQrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (scanRedemptionResultQrCodeImageView == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.scanRedemptionResultRedeemRewardsTextView;
      TextView scanRedemptionResultRedeemRewardsTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanRedemptionResultRedeemRewardsTextView == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.scanRedemptionResultScanInStoreTextView;
      TextView scanRedemptionResultScanInStoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanRedemptionResultScanInStoreTextView == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.scanRedemptionResultStartOnlineOrderTextView;
      TextView scanRedemptionResultStartOnlineOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanRedemptionResultStartOnlineOrderTextView == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.scanRedemptionResultToolkitCommonScreenHeader;
      // This is the last check; construction happens only after it passes, so a binding object
      // never holds a null view.
      ToolkitCommonScreenHeader scanRedemptionResultToolkitCommonScreenHeader = ViewBindings.findChildViewById(rootView, id);
      if (scanRedemptionResultToolkitCommonScreenHeader == null) {
        break missingId;
      }

      // The root cast follows the lookups: a root that is not a ConstraintLayout but contains all
      // ten children fails here with ClassCastException.
      return new ScanRedemptionResultFragmentBinding((ConstraintLayout) rootView, divider5, divider6,
          scanRedemptionResultBarcodeCardView, scanRedemptionResultOrTextView,
          scanRedemptionResultOrderButton, scanRedemptionResultQrCodeImageView,
          scanRedemptionResultRedeemRewardsTextView, scanRedemptionResultScanInStoreTextView,
          scanRedemptionResultStartOnlineOrderTextView,
          scanRedemptionResultToolkitCommonScreenHeader);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
