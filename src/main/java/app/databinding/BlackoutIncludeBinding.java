package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;

/**
 * View binding for the dashboard's blackout include: the layout shown in place of the signed-in
 * home while ordering is blacked out, with its dates, description and start-order button.
 */
public final class BlackoutIncludeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout blackoutUserLayout;

  @NonNull
  public final DrabeLioButton blackoutButton;

  @NonNull
  public final TextView blackoutDate;

  @NonNull
  public final TextView blackoutDescription;

  private BlackoutIncludeBinding(@NonNull View rootView, @NonNull ConstraintLayout blackoutUserLayout,
      @NonNull DrabeLioButton blackoutButton, @NonNull TextView blackoutDate,
      @NonNull TextView blackoutDescription) {
    this.rootView = rootView;
    this.blackoutUserLayout = blackoutUserLayout;
    this.blackoutButton = blackoutButton;
    this.blackoutDate = blackoutDate;
    this.blackoutDescription = blackoutDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackoutIncludeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blackout_user_layout;
      ConstraintLayout blackoutUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (blackoutUserLayout == null) {
        break missingId;
      }

      id = R.id.blackout_button;
      DrabeLioButton blackoutButton = ViewBindings.findChildViewById(rootView, id);
      if (blackoutButton == null) {
        break missingId;
      }

      id = R.id.blackout_date;
      TextView blackoutDate = ViewBindings.findChildViewById(rootView, id);
      if (blackoutDate == null) {
        break missingId;
      }

      id = R.id.blackout_description;
      TextView blackoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (blackoutDescription == null) {
        break missingId;
      }

      return new BlackoutIncludeBinding(rootView, blackoutUserLayout, blackoutButton, blackoutDate,
          blackoutDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
