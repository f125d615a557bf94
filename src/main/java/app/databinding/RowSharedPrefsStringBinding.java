/*
 * Gives typed access to the row_shared_prefs_string layout. inflate builds one row under a
 * LinearLayoutCompat root and passes it to bind. bind finds a RelativeLayout container, a save
 * button, an edit text and a split view, then returns them in a binding whose fields are set once.
 * If a child is missing, bind throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.drabelio.android.met.MaterialEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Unlike RowSharedPrefsNumBinding, this row also needs a firebaseContainer, so a num row's view
 * cannot be bound with this class; it would fail on the first lookup.
 */
public final class RowSharedPrefsStringBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the only child of this row not shared with the num row, and bind checks it first.
   */
  @NonNull
  public final RelativeLayout firebaseContainer;

  @NonNull
  public final DrabeLioButton saveButton;

  @NonNull
  public final MaterialEditText sharedPrefsEditText;

  @NonNull
  public final View viewSplit5;

  private RowSharedPrefsStringBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout firebaseContainer, @NonNull DrabeLioButton saveButton,
      @NonNull MaterialEditText sharedPrefsEditText, @NonNull View viewSplit5) {
    this.rootView = rootView;
    this.firebaseContainer = firebaseContainer;
    this.saveButton = saveButton;
    this.sharedPrefsEditText = sharedPrefsEditText;
    this.viewSplit5 = viewSplit5;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSharedPrefsStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated row, not the parent, comes back for bind to search and
    // cast.
    View root = inflater.inflate(R.layout.row_shared_prefs_string, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since the row is added to it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSharedPrefsStringBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Because this lookup comes first, giving bind a num row fails here, with a message ending
      // in "<package>:id/firebaseContainer", even though that row has the other three children.
      id = R.id.firebaseContainer;
      RelativeLayout firebaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (firebaseContainer == null) {
        break missingId;
      }

      id = R.id.saveButton;
      DrabeLioButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The id is spelled sharedPrefsEdittext with a lower-case t, unlike the field
      // sharedPrefsEditText.
      id = R.id.sharedPrefsEdittext;
      MaterialEditText sharedPrefsEditText = ViewBindings.findChildViewById(rootView, id);
      if (sharedPrefsEditText == null) {
        break missingId;
      }

      id = R.id.viewSplit5;
      // The variable is a plain View, so any view class under viewSplit5 passes; only its absence
      // breaks out.
      View viewSplit5 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit5 == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws ClassCastException
      // only after all four lookups succeed.
      return new RowSharedPrefsStringBinding((LinearLayoutCompat) rootView, firebaseContainer,
          saveButton, sharedPrefsEditText, viewSplit5);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // child missing in the order firebaseContainer, saveButton, sharedPrefsEdittext, viewSplit5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
