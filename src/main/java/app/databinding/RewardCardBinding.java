/*
 * Abstract base for the reward-card data binding. It stores five typed view references and passes
 * the binding component, root and local field count to ViewDataBinding. RewardCardDataBinding
 * supplies the views from its mapped bindings array and implements the rebind lifecycle.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.seltatix.drabelio.android.common.views.DrabeLioTextView;

public abstract class RewardCardBinding extends ViewDataBinding {
  public final DrabeLioTextView rewardDescription;

  public final CardView rewardCard;

  public final AppCompatImageView rewardImage;

  public final DrabeLioTextView rewardTitle;

  public final AppCompatButton viewDetails;

  protected RewardCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrabeLioTextView rewardDescription, CardView rewardCard, AppCompatImageView rewardImage,
      DrabeLioTextView rewardTitle, AppCompatButton viewDetails) {
    // ViewDataBinding's constructor must run before the final fields are assigned. The fields are
    // set once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardDescription = rewardDescription;
    this.rewardCard = rewardCard;
    this.rewardImage = rewardImage;
    this.rewardTitle = rewardTitle;
    this.viewDetails = viewDetails;
  }
}
