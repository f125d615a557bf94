/*
 * View binding for the nested modifier fragment layout: a constraint layout root holding a
 * recycler view and a bottom area with cancel and confirm buttons. inflate builds the view tree,
 * attaches it only if asked, and always ends in bind. bind looks up each required child by id in a
 * fixed order, then either returns a holder of all four or throws naming the first one that is
 * absent. Nothing is observed or rebound; the references are fixed once bind succeeds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.redrobin.appstore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNestedModifierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonArea;

  @NonNull
  public final AppCompatButton nestedModifierCancel;

  @NonNull
  public final AppCompatButton nestedModifierConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentNestedModifierBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButtonArea, @NonNull AppCompatButton nestedModifierCancel,
      @NonNull AppCompatButton nestedModifierConfirm, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomButtonArea = bottomButtonArea;
    this.nestedModifierCancel = nestedModifierCancel;
    this.nestedModifierConfirm = nestedModifierConfirm;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNestedModifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params; the view is added by
    // hand below only when asked.
    View root = inflater.inflate(R.layout.fragment_nested_modifier, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNestedModifierBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.bottomButtonArea;
      // findChildViewById searches the root's descendants, not the root itself, so a root carrying
      // this id would not count.
      LinearLayout bottomButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonArea == null) {
        break missingId;
      }

      id = R.id.nestedModifierCancel;
      AppCompatButton nestedModifierCancel = ViewBindings.findChildViewById(rootView, id);
      if (nestedModifierCancel == null) {
        break missingId;
      }

      id = R.id.nestedModifierConfirm;
      AppCompatButton nestedModifierConfirm = ViewBindings.findChildViewById(rootView, id);
      if (nestedModifierConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a ConstraintLayout.
      return new FragmentNestedModifierBinding((ConstraintLayout) rootView, bottomButtonArea,
          nestedModifierCancel, nestedModifierConfirm, recyclerView);
    }
    // Example: if the first two lookups succeed and nestedModifierConfirm is absent, id still
    // holds R.id.nestedModifierConfirm, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
