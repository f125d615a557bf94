/*
 * Serves as the abstract data-binding base for the reward detail layout. It exposes four child
 * views as public final fields: an apply button, a container, an image and a title. A subclass
 * supplies these views, already cast, through the protected constructor. That constructor also
 * forwards the binding component, root view and local field count to ViewDataBinding. The base
 * declares no variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.drabelio.android.common.views.DrabeLioImageView;

public abstract class RewardDetailBinding extends ViewDataBinding {
  @NonNull
  public final DrabeLioButton applyButton;

  @NonNull
  public final RelativeLayout rewardDetailContainer;

  @NonNull
  public final DrabeLioImageView rewardImage;

  @NonNull
  public final TextView rewardTitle;

  protected RewardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrabeLioButton applyButton, RelativeLayout rewardDetailContainer, DrabeLioImageView rewardImage,
      TextView rewardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.rewardDetailContainer = rewardDetailContainer;
    this.rewardImage = rewardImage;
    this.rewardTitle = rewardTitle;
  }
}
