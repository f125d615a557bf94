/*
 * Declares the data-binding holder for a clear-selections item layout made of a button, an
 * underlined text view and a ConstraintLayout root. The static helpers go through ViewDataBinding,
 * which chooses the concrete instance for R.layout.clear_selections_button_item. The shorter
 * overloads use DataBindingUtil's default component, while the deprecated ones take a component
 * explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

public abstract class ClearSelectionsButtonItemBinding extends ViewDataBinding {
    public final AppCompatButton clearButton;

    public final ToolkitUnderlinedTextView underlinedText;

    public final ConstraintLayout rootLayout;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; this class itself stores only the
     * three views.
     */
    protected ClearSelectionsButtonItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton clearButton,
            ToolkitUnderlinedTextView underlinedText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.underlinedText = underlinedText;
        this.rootLayout = rootLayout;
    }

    public static ClearSelectionsButtonItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClearSelectionsButtonItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates clear_selections_button_item and returns its binding;
        // attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.<ClearSelectionsButtonItemBinding>inflateInternal(inflater, R.layout.clear_selections_button_item, root, attachToRoot, component);
    }

    public static ClearSelectionsButtonItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClearSelectionsButtonItemBinding bind(View view,
            Object component) {
        // ViewDataBinding.bind resolves the binding for this layout id, so the view must come from
        // clear_selections_button_item for the cast to hold.
        return (ClearSelectionsButtonItemBinding) ViewDataBinding.bind(component, view, R.layout.clear_selections_button_item);
    }
}
