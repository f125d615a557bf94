/*
 * Holds final references to the forced-update layout's images, text views, inner layout and
 * button, set once by a constructor that a concrete subclass calls with views it has already
 * found. The static inflate methods are the entry point. Both reach inflateInternal with the
 * activity_forced_update layout, no parent and a binding component, so callers get a ready
 * subclass instance without naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;

public abstract class ActivityForcedUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView burgerImage;

  @NonNull
  public final AppCompatImageView forcedUpdateBubblesImage;

  @NonNull
  public final TextView forcedUpdateDescription;

  @NonNull
  public final TextView forcedUpdateSubtitle;

  @NonNull
  public final TextView forcedUpdateTitle;

  @NonNull
  public final AppCompatImageView friesImage;

  @NonNull
  public final ConstraintLayout updateAppLayout;

  @NonNull
  public final DrabeLioButton updateNowButton;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass shown passes 0 because it
   * observes nothing. Views arrive in alphabetical parameter order, not layout order, so a
   * subclass must match each argument by name.
   */
  protected ActivityForcedUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView burgerImage, AppCompatImageView forcedUpdateBubblesImage,
      TextView forcedUpdateDescription, TextView forcedUpdateSubtitle, TextView forcedUpdateTitle,
      AppCompatImageView friesImage, ConstraintLayout updateAppLayout, DrabeLioButton updateNowButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.burgerImage = burgerImage;
    this.forcedUpdateBubblesImage = forcedUpdateBubblesImage;
    this.forcedUpdateDescription = forcedUpdateDescription;
    this.forcedUpdateSubtitle = forcedUpdateSubtitle;
    this.forcedUpdateTitle = forcedUpdateTitle;
    this.friesImage = friesImage;
    this.updateAppLayout = updateAppLayout;
    this.updateNowButton = updateNowButton;
  }

  @NonNull
  public static ActivityForcedUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil holds, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForcedUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root is added to no view group and gets no parent
    // layout params, so the caller must set it as content or add it itself.
    return inflateInternal(inflater, R.layout.activity_forced_update, null, false, component);
  }
}
