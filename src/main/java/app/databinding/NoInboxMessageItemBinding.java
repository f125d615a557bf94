/*
 * Wraps a layout that is a single LinearLayout with no looked-up children. inflate creates it from
 * item_no_inbox_message, and bind casts the root and exposes it both through getRoot and as
 * noInboxMessage.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.redrobin.appstore.R;

import androidx.viewbinding.ViewBinding;

public final class NoInboxMessageItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout noInboxMessage;

    private NoInboxMessageItemBinding(LinearLayout rootView, LinearLayout noInboxMessage) {
        this.rootView = rootView;
        this.noInboxMessage = noInboxMessage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static NoInboxMessageItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_no_inbox_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NoInboxMessageItemBinding bind(View rootView) {
        // bind does no id lookups, so this check is what rejects a null root. Without it, the cast
        // would accept null and the binding would hold nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The same object as the root. A root that is not a LinearLayout throws ClassCastException
        // here.
        LinearLayout noInboxMessage = (LinearLayout) rootView;
        return new NoInboxMessageItemBinding((LinearLayout) rootView, noInboxMessage);
    }
}
