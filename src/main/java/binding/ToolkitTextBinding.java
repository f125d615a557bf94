/*
 * Abstract data-binding base that holds an underlined text view and primary and secondary toolkit
 * text views, each set once by the subclass through the constructor.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltatix.toolkit.views.ToolkitTextView;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

public abstract class ToolkitTextBinding extends ViewDataBinding {
    public final ToolkitUnderlinedTextView underlinedText;
    public final ToolkitTextView primaryText;
    public final ToolkitTextView secondaryText;


    protected ToolkitTextBinding(Object bindingComponent, View root, int localFieldCount,
                                 ToolkitUnderlinedTextView underlinedText,
                                 ToolkitTextView primaryText, ToolkitTextView secondaryText) {
        // Java requires the super call first, so the view fields are assigned only after
        // ViewDataBinding has been set up with the root.
        super(bindingComponent, root, localFieldCount);
        this.underlinedText = underlinedText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
