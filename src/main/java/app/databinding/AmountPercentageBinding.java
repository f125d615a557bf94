/*
 * Binds an existing view whose root is a RelativeLayout holding two custom text views, amount and
 * percentage. There is no inflate, so callers pass a view already built from the layout. bind
 * looks up amount and then percentage. The first one that is absent stops the lookups and is named
 * in a NullPointerException.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.drabelio.android.common.views.DrabeLioTextView;

public final class AmountPercentageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrabeLioTextView amount;

  @NonNull
  public final DrabeLioTextView percentage;

  private AmountPercentageBinding(@NonNull RelativeLayout rootView, @NonNull DrabeLioTextView amount,
      @NonNull DrabeLioTextView percentage) {
    this.rootView = rootView;
    this.amount = amount;
    this.percentage = percentage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountPercentageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = com.redrobin.appstore.R.id.amount;
      DrabeLioTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.percentage;
      DrabeLioTextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other type throws ClassCastException
      // even when both children were found.
      return new AmountPercentageBinding((RelativeLayout) rootView, amount, percentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
