/*
 * Declares the views of a store-settings form: name, address, zip and a generic input field, three
 * check boxes, a favorite-store picker with its containers, title texts and a save button. The
 * class is abstract, so it is built only through a subclass, which finds the views and passes them
 * to the protected constructor. Here the views are kept as public final fields, and the rest goes
 * on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.seltatix.drabelio.android.common.views.DrabeLioCheckBox;
import com.seltatix.toolkit.views.FavoriteStoreSelectionView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

public abstract class StoreSettingsBinding extends ViewDataBinding {


  public final EditText fieldEdit;
  @NonNull
  public final FrameLayout fieldContainer;
  /**
   * fieldEdit, fieldContainer and fieldLayout arrive as separate arguments, so nothing here ties
   * the edit text to the container or layout holding it.
   */
  @NonNull
  public final ToolkitTextInputLayout fieldLayout;

  @NonNull
  public final DrabeLioCheckBox optInCheckBox;

  @NonNull
  public final DrabeLioCheckBox marketingCheckBox;

  @NonNull
  public final ToolkitInputEditText zipEdit;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final LinearLayout storeContainer;

  @NonNull
  public final FavoriteStoreSelectionView favoriteStoreView;
  @NonNull
  public final LinearLayout favoriteContainer;
  @NonNull
  public final DrabeLioCheckBox rememberCheckBox;

  @NonNull
  public final ToolkitInputEditText addressEdit;

  @NonNull
  public final ToolkitTextInputLayout addressLayout;
  @NonNull
  public final ToolkitTextInputLayout cityLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ToolkitInputEditText nameEdit;

  @NonNull
  public final ToolkitTextInputLayout nameLayout;


  /**
   * Several parameters share a type: three DrabeLioCheckBox, three ToolkitInputEditText, four
   * ToolkitTextInputLayout, and two each of LinearLayout and TextView. Passing them in the wrong
   * order still compiles and binds the wrong views.
   */
  protected StoreSettingsBinding(Object bindingComponent, View root, int localFieldCount,
                           EditText fieldEdit,FrameLayout fieldContainer, ToolkitTextInputLayout fieldLayout, DrabeLioCheckBox optInCheckBox,
                                 DrabeLioCheckBox marketingCheckBox, ToolkitInputEditText zipEdit, AppCompatButton saveButton, LinearLayout storeContainer
      , FavoriteStoreSelectionView favoriteStoreView, LinearLayout favoriteContainer, DrabeLioCheckBox rememberCheckBox
      , ToolkitInputEditText addressEdit, ToolkitTextInputLayout addressLayout, ToolkitTextInputLayout cityLayout, TextView titleText, TextView subtitleText,
                                 ToolkitInputEditText nameEdit, ToolkitTextInputLayout nameLayout) {
        // Only bindingComponent, root and localFieldCount reach ViewDataBinding. localFieldCount
        // sets how many observed fields the subclass tracks, and no views are looked up in this
        // class.
        super(bindingComponent, root, localFieldCount);
        this.fieldEdit = fieldEdit;
        this.fieldContainer = fieldContainer;
        this.fieldLayout = fieldLayout;
        this.optInCheckBox = optInCheckBox;
        this.marketingCheckBox = marketingCheckBox;
        this.zipEdit = zipEdit;
        this.saveButton = saveButton;
        this.storeContainer = storeContainer;
        this.favoriteStoreView = favoriteStoreView;
        this.favoriteContainer = favoriteContainer;
        this.rememberCheckBox = rememberCheckBox;
        this.addressEdit = addressEdit;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameEdit=nameEdit;
        this.nameLayout=nameLayout;
    }
}
