/*
 * Gives typed access to the six views of the birthday completion layout. bind is the only way to
 * get an instance: the caller inflates the layout and passes its root, and bind looks up the
 * children and builds the binding. The root is exposed twice, through getRoot and through the
 * rootLayout field, and both refer to the same ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.ToolkitTextView;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

public final class CompleteBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolkitUnderlinedTextView addBirthdayButton;

  @NonNull
  public final AppCompatTextView completeBirthdayHeader;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout completeSecondaryLayout;

  @NonNull
  public final ImageView celebrateImage;

  @NonNull
  public final ToolkitTextView titleText;

  private CompleteBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolkitUnderlinedTextView addBirthdayButton,
      @NonNull AppCompatTextView completeBirthdayHeader, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout completeSecondaryLayout, @NonNull ImageView celebrateImage,
      @NonNull ToolkitTextView titleText) {
    this.rootView = rootView;
    this.addBirthdayButton = addBirthdayButton;
    this.completeBirthdayHeader = completeBirthdayHeader;
    this.rootLayout = rootLayout;
    this.completeSecondaryLayout = completeSecondaryLayout;
    this.celebrateImage = celebrateImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteBirthdayBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error names the first missing view.
    int id;
    missingId: {
      // The id is addBirthdayBtn, not the field name, so renaming the id in the layout must be
      // matched here and not in the field.
      id = R.id.addBirthdayBtn;
      ToolkitUnderlinedTextView addBirthdayButton = ViewBindings.findChildViewById(rootView, id);
      if (addBirthdayButton == null) {
        break missingId;
      }

      id = R.id.completeBirthdayHeader;
      AppCompatTextView completeBirthdayHeader = ViewBindings.findChildViewById(rootView, id);
      if (completeBirthdayHeader == null) {
        break missingId;
      }

      // rootLayout is the root itself, not a lookup, because the child search only looks below the
      // root. The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException after the first two views are found but before the rest are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.completeSecondaryLayout;
      ConstraintLayout completeSecondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeSecondaryLayout == null) {
        break missingId;
      }

      // The id is imgCelebrate while the field is celebrateImage, so the error for this view shows
      // the id name.
      id = R.id.imgCelebrate;
      ImageView celebrateImage = ViewBindings.findChildViewById(rootView, id);
      if (celebrateImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      ToolkitTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootLayout is passed for both the root and the rootLayout parameter, which keeps getRoot
      // and the field identical.
      return new CompleteBirthdayBinding(rootLayout, addBirthdayButton,
          completeBirthdayHeader, rootLayout, completeSecondaryLayout, celebrateImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
