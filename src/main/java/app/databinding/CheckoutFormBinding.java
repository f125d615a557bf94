/*
 * Holds four text inputs, each paired with its text input layout, plus a bindable CheckoutCallback
 * model for a data-bound form. Concrete subclasses implement setCheckoutModel. getCheckoutModel
 * only reads the protected field, which stays null until a subclass stores a model in it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.seltatix.apps.stock.views.order.checkout.CheckoutCallback;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

/**
 * Binding class for CheckoutForm
 */
public abstract class CheckoutFormBinding extends ViewDataBinding {

    @Bindable
    protected CheckoutCallback checkoutModel;

    @NonNull
    public final ToolkitInputEditText firstInput;

    @NonNull
    public final ToolkitTextInputLayout firstInputLayout;

    @NonNull
    public final ToolkitInputEditText secondInput;

    @NonNull
    public final ToolkitTextInputLayout secondInputLayout;

    @NonNull
    public final ToolkitInputEditText thirdInput;

    @NonNull
    public final ToolkitTextInputLayout thirdInputLayout;

    @NonNull
    public final ToolkitInputEditText fourthInput;

    @NonNull
    public final ToolkitTextInputLayout fourthInputLayout;

    protected CheckoutFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ToolkitInputEditText firstInput, ToolkitTextInputLayout firstInputLayout,
                                  ToolkitInputEditText secondInput, ToolkitTextInputLayout secondInputLayout,
                                  ToolkitInputEditText thirdInput, ToolkitTextInputLayout thirdInputLayout,
                                  ToolkitInputEditText fourthInput, ToolkitTextInputLayout fourthInputLayout) {
        // The binding component, root view and count of observable local fields are passed
        // unchanged to ViewDataBinding, which tracks that many local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInput = fourthInput;
        this.fourthInputLayout = fourthInputLayout;
    }

    @Nullable
    public CheckoutCallback getCheckoutModel() {
        return checkoutModel;
    }

    /**
     * The getter reads checkoutModel directly, so an implementation must assign the field for
     * getCheckoutModel to return the new value.
     */
    public abstract void setCheckoutModel(@Nullable CheckoutCallback checkoutModel);
}
