/*
 * Gives typed access to the add-children-birthday layout, a MaterialCardView holding a header,
 * subtext, first-name and birthday input fields, add and close controls, a ConstraintLayout Group
 * and two guidelines. Callers either inflate with no parent, inflate with a parent and an attach
 * choice, or bind an existing tree. All three paths end in bind, which looks up eleven required
 * children by ID and throws on the first one missing. The root card is exposed both through
 * getRoot and through the public cardView field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

public final class FragmentAddChildrenBirthdayBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton addBtn;

  @NonNull
  public final AppCompatTextView addChildHeader;

  @NonNull
  public final TextView addChildSubtext;

  /**
   * This is a ConstraintLayout Group, so setting its visibility also applies to every view the
   * layout lists as members of the group.
   */
  @NonNull
  public final Group addChildrenGroup;

  @NonNull
  public final TextInputEditText birthdayEditText;

  /**
   * The birthday and first-name inputs are each exposed twice, as the ToolkitTextInputLayout
   * wrapper and as the TextInputEditText inside it. Text is read from the edit text, while the
   * wrapper is the layout around it.
   */
  @NonNull
  public final ToolkitTextInputLayout birthdayLayout;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final ToolkitTextInputLayout firstNameLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * This is the same object as rootView. bind fills it by casting the root, since
   * ViewBindings.findChildViewById never matches the root itself.
   */
  @NonNull
  public final MaterialCardView cardView;

  private FragmentAddChildrenBirthdayBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton addBtn, @NonNull AppCompatTextView addChildHeader,
      @NonNull TextView addChildSubtext, @NonNull Group addChildrenGroup,
      @NonNull TextInputEditText birthdayEditText, @NonNull ToolkitTextInputLayout birthdayLayout,
      @NonNull ImageView closeDialog, @NonNull TextInputEditText firstNameEditText,
      @NonNull ToolkitTextInputLayout firstNameLayout, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addChildHeader = addChildHeader;
    this.addChildSubtext = addChildSubtext;
    this.addChildrenGroup = addChildrenGroup;
    this.birthdayEditText = birthdayEditText;
    this.birthdayLayout = birthdayLayout;
    this.closeDialog = closeDialog;
    this.firstNameEditText = firstNameEditText;
    this.firstNameLayout = firstNameLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddChildrenBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attaching, so the inflated card gets no layout parameters
    // from a container. The caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddChildrenBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout parameters while attaching stays with the addView
    // below. A null parent combined with attachToParent set to true is not allowed.
    View root = inflater.inflate(R.layout.fragment_add_children_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddChildrenBirthdayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error below.
    int id;
    // A failed lookup breaks to the throw with id still set to the ID that failed. The eleven
    // lookups run from addBtn to guidelineStart, and only the first gap is reported.
    missingId: {
      id = R.id.addBtn;
      AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addChildHeader;
      AppCompatTextView addChildHeader = ViewBindings.findChildViewById(rootView, id);
      if (addChildHeader == null) {
        break missingId;
      }

      id = R.id.addChildSubtext;
      TextView addChildSubtext = ViewBindings.findChildViewById(rootView, id);
      if (addChildSubtext == null) {
        break missingId;
      }

      id = R.id.addChildrenGroup;
      Group addChildrenGroup = ViewBindings.findChildViewById(rootView, id);
      if (addChildrenGroup == null) {
        break missingId;
      }

      id = R.id.birthdayEditText;
      TextInputEditText birthdayEditText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayEditText == null) {
        break missingId;
      }

      id = R.id.birthdayLayout;
      ToolkitTextInputLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.closeDialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameLayout;
      ToolkitTextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView, and the same object is passed
      // below as both rootView and cardView.
      MaterialCardView cardView = (MaterialCardView) rootView;

      return new FragmentAddChildrenBirthdayBinding((MaterialCardView) rootView, addBtn,
          addChildHeader, addChildSubtext, addChildrenGroup, birthdayEditText, birthdayLayout,
          closeDialog, firstNameEditText, firstNameLayout, guidelineEnd, guidelineStart, cardView);
    }
    // Example: if birthdayLayout is absent, the first five lookups succeed, id is
    // R.id.birthdayLayout, and the message ends in package:id/birthdayLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
