/*
 * Binds a history row layout, rooted at a LinearLayout, to six typed children. inflate builds it
 * from R.layout.item_history, attaches it only on request, and hands it to bind. bind looks up
 * each child by id in order and throws a NullPointerException naming the first absent id.
 * Instances exist only through bind, with all fields non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView historyDate;

  @NonNull
  public final FrameLayout historyMonthContainer;

  @NonNull
  public final TextView historyMonth;

  @NonNull
  public final TextView historyReward;

  @NonNull
  public final TextView historyTitle;

  /**
   * Called only from bind once every lookup has succeeded. The argument order must match the field
   * order used there.
   */
  private ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextView historyDate, @NonNull FrameLayout historyMonthContainer,
      @NonNull TextView historyMonth, @NonNull TextView historyReward,
      @NonNull TextView historyTitle) {
    this.rootView = rootView;
    this.description = description;
    this.historyDate = historyDate;
    this.historyMonthContainer = historyMonthContainer;
    this.historyMonth = historyMonth;
    this.historyReward = historyReward;
    this.historyTitle = historyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false applies the parent's layout parameters but returns the new root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run top to bottom, and the first null exits with id still set to that
    // lookup's id.
    missingId: {
      // Most ids carry a TextView suffix that the field drops; for example, descriptionTextView
      // fills description. The field names do not match the ids one to one.
      id = R.id.descriptionTextView;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.historyDateTextView;
      TextView historyDate = ViewBindings.findChildViewById(rootView, id);
      if (historyDate == null) {
        break missingId;
      }

      // The id here is historyMonthLinearLayout while the field is historyMonthContainer.
      id = R.id.historyMonthLinearLayout;
      FrameLayout historyMonthContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyMonthContainer == null) {
        break missingId;
      }

      id = R.id.historyMonthText;
      TextView historyMonth = ViewBindings.findChildViewById(rootView, id);
      if (historyMonth == null) {
        break missingId;
      }

      id = R.id.historyRewardTextView;
      TextView historyReward = ViewBindings.findChildViewById(rootView, id);
      if (historyReward == null) {
        break missingId;
      }

      id = R.id.historyTitleTextView;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of another type throws ClassCastException rather
      // than the missing-view error.
      return new ItemHistoryBinding((LinearLayout) rootView, description, historyDate,
          historyMonthContainer, historyMonth, historyReward, historyTitle);
    }
    // Reached only via break; id is the absent view's id, resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
