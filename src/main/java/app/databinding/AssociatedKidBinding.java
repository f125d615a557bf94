/*
 * Wraps the kid card layout so callers reach its birthday and name text views as fields. The
 * layout can be inflated through inflate, which then calls bind, or an existing card root can be
 * passed to bind. bind looks up both children and throws if either is absent, so every instance
 * holds non-null views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

@SuppressWarnings("unused")
public final class AssociatedKidBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView childBirthday;

  @NonNull
  public final TextView childName;

  private AssociatedKidBinding(@NonNull CardView rootView, @NonNull TextView childBirthday,
      @NonNull TextView childName) {
    this.rootView = rootView;
    this.childBirthday = childBirthday;
    this.childName = childName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssociatedKidBinding bind(@NonNull View rootView) {
    // The first view that is missing leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.childBirthday;
      TextView childBirthday = ViewBindings.findChildViewById(rootView, id);
      if (childBirthday == null) {
        break missingId;
      }

      id = R.id.childName;
      TextView childName = ViewBindings.findChildViewById(rootView, id);
      if (childName == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a CardView; any other root throws ClassCastException
      // here even when both children were found.
      return new AssociatedKidBinding((CardView) rootView, childBirthday, childName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AssociatedKidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the card rather than the parent, so bind receives
    // the layout's own root. Attaching is then done by hand, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_associated_kids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
