/*
 * Wraps the update-password screen layout so callers reach its eight child views through typed
 * final fields instead of repeated lookups. A caller either inflates the layout through one of the
 * two inflate overloads or hands an existing view to bind. Both routes end in bind, which resolves
 * every child by ID and only then builds the object through the private constructor. A missing
 * child stops construction with an exception naming its ID, so an instance exists only when all
 * children were found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

public final class ActivityUpdatePasswordBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolkitInputEditText currentPasswordEdit;

  @NonNull
  public final ToolkitTextInputLayout currentPasswordLayout;

  @NonNull
  public final TextView editPasswordHeader;

  @NonNull
  public final TextView editPasswordSubHeader;

  @NonNull
  public final ToolkitInputEditText newPasswordEdit;

  @NonNull
  public final ToolkitTextInputLayout newPasswordLayout;

  @NonNull
  public final DrabeLioButton saveButton;

  /**
   * Holds the binding of the nested toolbar layout rather than a view, built from the view found
   * under the toolbarContainer ID.
   */
  @NonNull
  public final AppToolbarBinding toolbarContainer;

  private ActivityUpdatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolkitInputEditText currentPasswordEdit,
      @NonNull ToolkitTextInputLayout currentPasswordLayout,
      @NonNull TextView editPasswordHeader, @NonNull TextView editPasswordSubHeader,
      @NonNull ToolkitInputEditText newPasswordEdit,
      @NonNull ToolkitTextInputLayout newPasswordLayout, @NonNull DrabeLioButton saveButton,
      @NonNull AppToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.currentPasswordEdit = currentPasswordEdit;
    this.currentPasswordLayout = currentPasswordLayout;
    this.editPasswordHeader = editPasswordHeader;
    this.editPasswordSubHeader = editPasswordSubHeader;
    this.newPasswordEdit = newPasswordEdit;
    this.newPasswordLayout = newPasswordLayout;
    this.saveButton = saveButton;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the layout standalone and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // the parent, and attaching is then done by hand when asked. parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // This ID is not spelled like the field it fills: currentPasswordEditText feeds
      // currentPasswordEdit, and further down newPassword feeds newPasswordEdit, so a rename on
      // either side has to be matched by hand.
      id = R.id.currentPasswordEditText;
      ToolkitInputEditText currentPasswordEdit = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEdit == null) {
        break missingId;
      }

      id = R.id.currentPasswordLayout;
      ToolkitTextInputLayout currentPasswordLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.editPasswordHeader;
      TextView editPasswordHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editPasswordHeader == null) {
        break missingId;
      }

      id = R.id.editPasswordSubHeader;
      TextView editPasswordSubHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editPasswordSubHeader == null) {
        break missingId;
      }

      id = R.id.newPassword;
      ToolkitInputEditText newPasswordEdit = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEdit == null) {
        break missingId;
      }

      id = R.id.newPasswordLayout;
      ToolkitTextInputLayout newPasswordLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      DrabeLioButton saveButton = (DrabeLioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      // Looked up as a plain View because it is handed to AppToolbarBinding.bind next instead of
      // being stored directly.
      View toolbarContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      AppToolbarBinding binding_toolbarContainer = AppToolbarBinding.bind(toolbarContainer);

      // Arguments are positional and several share a type, such as the two edit texts, the two
      // input layouts and the two headers, so their order must match the constructor or views
      // would be silently swapped. The cast requires the root to be a ConstraintLayout.
      return new ActivityUpdatePasswordBinding((ConstraintLayout) rootView, currentPasswordEdit,
          currentPasswordLayout, editPasswordHeader, editPasswordSubHeader, newPasswordEdit,
          newPasswordLayout, saveButton, binding_toolbarContainer);
    }
    // Reached only through a break, when id still holds the ID of the lookup that returned null,
    // for example R.id.saveButton if the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
