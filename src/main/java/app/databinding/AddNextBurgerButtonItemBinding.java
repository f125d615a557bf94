/*
 * Declares the data-binding wrapper for the add-next-burger button item: a button, a text view and
 * a plus icon. They are exposed as final fields that subclasses fill through the protected
 * constructor. Both inflate overloads end in ViewDataBinding.inflateInternal with this layout,
 * which inflates it and returns its binding. The three-argument form only adds the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;

public abstract class AddNextBurgerButtonItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addNextBurgerButton;

  @NonNull
  public final DrabeLioTextView buttonText;

  @NonNull
  public final ImageView icPlusIcon;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * passed views are stored as given.
   */
  protected AddNextBurgerButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addNextBurgerButton, DrabeLioTextView buttonText, ImageView icPlusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNextBurgerButton = addNextBurgerButton;
    this.buttonText = buttonText;
    this.icPlusIcon = icPlusIcon;
  }

  @NonNull
  public static AddNextBurgerButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddNextBurgerButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.add_next_burger_button_item, root, attachToRoot, component);
  }
}
