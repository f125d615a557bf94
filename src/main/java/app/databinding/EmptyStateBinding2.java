/*
 * Wraps an already inflated empty-state view: bind finds a header, one description line and a
 * primary button by their emptyState ids and returns them in a binding whose fields are fixed. The
 * root itself is exposed twice, through getRoot and through rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.redrobin.appstore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * There is no inflate here, so bind on an already inflated view is the only way to get
 * an instance.
 */
public final class EmptyStateBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionLine1;

  @NonNull
  public final TextView header;

  @NonNull
  public final AppCompatButton primaryCta;

  /**
   * rootLayout is not looked up by id; bind sets it to the root view, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private EmptyStateBinding2(@NonNull LinearLayout rootView, @NonNull TextView descriptionLine1,
      @NonNull TextView header, @NonNull AppCompatButton primaryCta,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.descriptionLine1 = descriptionLine1;
    this.header = header;
    this.primaryCta = primaryCta;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout that contains all three emptyState ids; otherwise this throws
   * a ClassCastException or the missing-view NullPointerException.
   */
  @NonNull
  public static EmptyStateBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The ids carry an emptyState prefix that the field names drop, so the layout's descendants
      // must use the prefixed names.
      id = R.id.emptyStateDescriptionLine1;
      TextView descriptionLine1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLine1 == null) {
        break missingId;
      }

      id = R.id.emptyStateHeader;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.emptyStatePrimaryCta;
      AppCompatButton primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      // The cast comes after the three lookups, so a root of the wrong type is reported only once
      // every child has been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new EmptyStateBinding2((LinearLayout) rootView, descriptionLine1, header, primaryCta,
          rootLayout);
    }
    // For a layout without the button, id is the emptyStatePrimaryCta id and the message ends in
    // "<package>:id/emptyStatePrimaryCta".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
