/*
 * Builds typed references to a row layout whose root is a LinearLayoutCompat, holding a checkbox,
 * a text view and a plain View. inflate creates the row unattached, adds it to parent if asked,
 * and passes the root to bind. bind requires all three children and throws naming the first absent
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SharedPrefsBoolBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatCheckBox sharedPrefsCheckbox;

  public final DrabeLioTextView sharedPrefsKey;

  /**
   * Typed as View, so a view of any class with this id satisfies bind.
   */
  public final View viewSplit5;

  private SharedPrefsBoolBinding(LinearLayoutCompat rootView,
      AppCompatCheckBox sharedPrefsCheckbox, DrabeLioTextView sharedPrefsKey,
      View viewSplit5) {
    this.rootView = rootView;
    this.sharedPrefsCheckbox = sharedPrefsCheckbox;
    this.sharedPrefsKey = sharedPrefsKey;
    this.viewSplit5 = viewSplit5;
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static SharedPrefsBoolBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Using false returns the row's own root, while parent, if given, supplies its layout
    // parameters.
    View root = inflater.inflate(R.layout.row_shared_prefs_bool, parent, false);
    // Attaching requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SharedPrefsBoolBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sharedPrefsCheckbox;
      // A view with this id that is not an AppCompatCheckBox fails with ClassCastException rather
      // than the missing-view exception.
      AppCompatCheckBox sharedPrefsCheckbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (sharedPrefsCheckbox == null) {
        break missingId;
      }

      id = R.id.sharedPrefsKey;
      DrabeLioTextView sharedPrefsKey = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
      if (sharedPrefsKey == null) {
        break missingId;
      }

      id = R.id.viewSplit5;
      // There is no cast here, so only absence can fail this lookup.
      View viewSplit5 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all three lookups succeed.
      return new SharedPrefsBoolBinding((LinearLayoutCompat) rootView, sharedPrefsCheckbox,
          sharedPrefsKey, viewSplit5);
    }
    // id holds the first failing id; for example, if sharedPrefsKey is absent, viewSplit5 is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
