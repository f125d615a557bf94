package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.redrobin.appstore.R;

/**
 * View binding for dasf_content: the static row above the saved delivery addresses.
 */
public final class ContentBinding implements ViewBinding {

    private final View root;

    private ContentBinding(View root) {
        this.root = root;
    }

    public static ContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dasf_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ContentBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
