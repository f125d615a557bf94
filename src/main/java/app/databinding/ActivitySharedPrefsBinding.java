/*
 * Gives typed access to the activity_shared_prefs layout. inflate builds the view tree and hands
 * its root to bind, which finds the one RecyclerView child and wraps both views in a binding whose
 * fields never change.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.redrobin.appstore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySharedPrefsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView sharedPrefsRecycler;

  private ActivitySharedPrefsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView sharedPrefsRecycler) {
    this.rootView = rootView;
    this.sharedPrefsRecycler = sharedPrefsRecycler;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedPrefsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is never attached, and the layout attributes on the root have no
    // parent to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedPrefsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true LayoutInflater returns the parent, and bind
    // would then search and cast the wrong view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shared_prefs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedPrefsBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, break out with its id.
    int id;
    missingId: {
      id = R.id.sharedPrefsRecycler;
      RecyclerView sharedPrefsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sharedPrefsRecycler == null) {
        break missingId;
      }

      return new ActivitySharedPrefsBinding((RelativeLayout) rootView, sharedPrefsRecycler);
    }
    // This is reached only through the break, so id still holds the missing child's id; the
    // message then ends in "<package>:id/sharedPrefsRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
