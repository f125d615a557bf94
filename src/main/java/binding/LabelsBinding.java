/*
 * Binds three labels that a layout inflates straight into a caller-supplied parent, which then
 * serves as the binding's root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.LayoutIds;

public final class LabelsBinding implements ViewBinding {

    /**
     * Typed as plain View because bind stores whatever view it is given, without a cast.
     */
    private final View root;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final AppCompatTextView thirdLabel;

    private LabelsBinding(View root, TextView firstLabel, TextView secondLabel, AppCompatTextView thirdLabel) {
        this.root = root;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }


    public static LabelsBinding bind(View view) {
        int id = Ids.firstLabel;
        TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (firstLabel != null) {
            id = Ids.secondLabel;
            TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondLabel != null) {
                id = Ids.thirdLabel;
                AppCompatTextView thirdLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (thirdLabel != null) {
                    return new LabelsBinding(view, firstLabel, secondLabel, thirdLabel);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * The parent is required because the layout is always attached to it. bind then runs against
     * the parent, so getRoot returns the parent rather than a separate inflated view. If the
     * parent already holds views with the same ids, for example from an earlier inflate, the
     * lookups return the first match among its children.
     */
    public static LabelsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.labels, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
