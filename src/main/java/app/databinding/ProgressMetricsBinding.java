/*
 * Binds an existing progress view rooted in a ConstraintLayout. It covers an icon, three text
 * labels named metric0, metric50 and metric100, a background view, a fill view and the bar's
 * container. There is only bind, no inflate, so the caller supplies a view already built from the
 * layout. bind looks up the seven children in fixed order and throws NullPointerException naming
 * the first absent id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressMetricsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView burgerIcon;

  @NonNull
  public final TextView metric0;

  @NonNull
  public final TextView metric100;

  @NonNull
  public final TextView metric50;

  /**
   * Typed only as View, so the lookup accepts any view class at this id, and callers get no
   * widget-specific methods from it.
   */
  @NonNull
  public final View progressBackground;

  @NonNull
  public final ConstraintLayout progressBarContainer;

  /**
   * Also a plain View, like progressBackground. Because the two share a type, swapping their ids
   * in the layout would still pass the lookups.
   */
  @NonNull
  public final View progressFill;

  private ProgressMetricsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView burgerIcon,
      @NonNull TextView metric0, @NonNull TextView metric100, @NonNull TextView metric50,
      @NonNull View progressBackground, @NonNull ConstraintLayout progressBarContainer,
      @NonNull View progressFill) {
    this.rootView = rootView;
    this.burgerIcon = burgerIcon;
    this.metric0 = metric0;
    this.metric100 = metric100;
    this.metric50 = metric50;
    this.progressBackground = progressBackground;
    this.progressBarContainer = progressBarContainer;
    this.progressFill = progressFill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressMetricsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Suppose burgerIcon and metric0 are found but metric100 is absent. Then id still holds
      // metric100's id when the block is left, so the message names metric100, and metric50
      // through progressFill are never searched.
      id = com.redrobin.appstore.R.id.burgerIcon;
      ImageView burgerIcon = ViewBindings.findChildViewById(rootView, id);
      if (burgerIcon == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.metric0;
      TextView metric0 = ViewBindings.findChildViewById(rootView, id);
      if (metric0 == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.metric100;
      TextView metric100 = ViewBindings.findChildViewById(rootView, id);
      if (metric100 == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.metric50;
      TextView metric50 = ViewBindings.findChildViewById(rootView, id);
      if (metric50 == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.progressBackground;
      View progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.progressBarContainer;
      ConstraintLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.progressFill;
      View progressFill = ViewBindings.findChildViewById(rootView, id);
      if (progressFill == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all seven lookups succeed. A wrong root type
      // with every child present therefore ends in ClassCastException rather than the
      // NullPointerException above.
      return new ProgressMetricsBinding((ConstraintLayout) rootView, burgerIcon, metric0, metric100,
          metric50, progressBackground, progressBarContainer, progressFill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
