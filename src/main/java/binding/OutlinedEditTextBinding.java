package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

/** View binding of the outlined_edit_text merge layout: the field and its end button (text or icon). */
public final class OutlinedEditTextBinding implements ViewBinding {

    private final View root;
    public final EditText editText;
    public final TextView endText;
    public final ImageView endIcon;

    private OutlinedEditTextBinding(View root, EditText editText, TextView endText, ImageView endIcon) {
        this.root = root;
        this.editText = editText;
        this.endText = endText;
        this.endIcon = endIcon;
    }

    public static OutlinedEditTextBinding bind(View view) {
        int id = R.id.editText;
        EditText editText = ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.endText;
            TextView endText = ViewBindings.findChildViewById(view, id);
            if (endText != null) {
                id = R.id.endIcon;
                ImageView endIcon = ViewBindings.findChildViewById(view, id);
                if (endIcon != null) {
                    return new OutlinedEditTextBinding(view, editText, endText, endIcon);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static OutlinedEditTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.outlined_edit_text, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
