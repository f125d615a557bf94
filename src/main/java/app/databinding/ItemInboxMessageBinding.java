/*
 * Binds an inbox message row, rooted at a ConstraintLayout, to its date, description, dismiss
 * control, image, order button and title. inflate builds the tree from
 * R.layout.item_inbox_message, attaches it only on request, and calls bind. bind looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first absent id. The
 * private constructor means bind is the only way to obtain an instance, and every field of an
 * instance is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;

public final class ItemInboxMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final TextView messageDescription;

  /**
   * Typed as TextView, so any TextView subclass, including Button, satisfies the lookup for
   * inboxMessageDismissButton.
   */
  @NonNull
  public final TextView messageDismissButton;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final DrabeLioButton messageOrderNowButton;

  @NonNull
  public final TextView messageTitle;

  /**
   * Only bind calls this, after all six lookups succeeded; the argument order follows bind.
   */
  private ItemInboxMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageDate, @NonNull TextView messageDescription,
      @NonNull TextView messageDismissButton, @NonNull ImageView messageImage,
      @NonNull DrabeLioButton messageOrderNowButton, @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.messageDate = messageDate;
    this.messageDescription = messageDescription;
    this.messageDismissButton = messageDismissButton;
    this.messageImage = messageImage;
    this.messageOrderNowButton = messageOrderNowButton;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the parent's layout parameters and returns the new root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inbox_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order. If both the image and the title are absent, only
    // inboxMessageImageView is reported, because it is checked first.
    missingId: {
      // The ids carry an inboxMessage prefix and a type suffix that the fields drop; for example,
      // inboxMessageDateTextView fills messageDate.
      id = R.id.inboxMessageDateTextView;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.inboxMessageDescriptionTextView;
      TextView messageDescription = ViewBindings.findChildViewById(rootView, id);
      if (messageDescription == null) {
        break missingId;
      }

      id = R.id.inboxMessageDismissButton;
      TextView messageDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (messageDismissButton == null) {
        break missingId;
      }

      id = R.id.inboxMessageImageView;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      // This view must be a DrabeLioButton. Another type throws ClassCastException rather than the
      // missing-view error.
      id = R.id.inboxMessageOrderNowButton;
      DrabeLioButton messageOrderNowButton = ViewBindings.findChildViewById(rootView, id);
      if (messageOrderNowButton == null) {
        break missingId;
      }

      id = R.id.inboxMessageTitleTextView;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // the lookups.
      return new ItemInboxMessageBinding((ConstraintLayout) rootView, messageDate,
          messageDescription, messageDismissButton, messageImage, messageOrderNowButton,
          messageTitle);
    }
    // Reached only through a break, with id set to the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
