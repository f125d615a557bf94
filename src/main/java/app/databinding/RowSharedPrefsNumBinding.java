/*
 * Gives typed access to the row_shared_prefs_num layout. inflate builds one row under a
 * LinearLayoutCompat root and passes it to bind. bind finds a save button, an edit text and a
 * split view, then returns them in a binding whose fields are set once, or throws naming the first
 * id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.drabelio.android.met.MaterialEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so an instance exists only after bind has found all three children.
 */
public final class RowSharedPrefsNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DrabeLioButton saveButton;

  @NonNull
  public final MaterialEditText sharedPrefsEditText;

  /**
   * Declared as a plain View, so any widget class under viewSplit5 is accepted.
   */
  @NonNull
  public final View viewSplit5;

  private RowSharedPrefsNumBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DrabeLioButton saveButton, @NonNull MaterialEditText sharedPrefsEditText,
      @NonNull View viewSplit5) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.sharedPrefsEditText = sharedPrefsEditText;
    this.viewSplit5 = viewSplit5;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSharedPrefsNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row itself, not the parent, is handed to bind; the parent still
    // shapes the row's layout params.
    View root = inflater.inflate(R.layout.row_shared_prefs_num, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSharedPrefsNumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.saveButton;
      DrabeLioButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The id is sharedPrefsEdittext with a lower-case t, while the field is sharedPrefsEditText;
      // the layout must use the id's spelling.
      id = R.id.sharedPrefsEdittext;
      // A view under this id that is not a MaterialEditText throws ClassCastException at this
      // assignment, not the missing-view error.
      MaterialEditText sharedPrefsEditText = ViewBindings.findChildViewById(rootView, id);
      if (sharedPrefsEditText == null) {
        break missingId;
      }

      id = R.id.viewSplit5;
      View viewSplit5 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit5 == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayoutCompat, checked only after all three
      // lookups pass.
      return new RowSharedPrefsNumBinding((LinearLayoutCompat) rootView, saveButton,
          sharedPrefsEditText, viewSplit5);
    }
    // If saveButton and viewSplit5 are both absent, id is still saveButton's id, so the message
    // ends in "<package>:id/saveButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
