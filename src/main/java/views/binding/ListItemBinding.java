/*
 * View binding for the list item layout, holding typed references to its root LinearLayout and
 * seven required children. inflate inflates Layouts.listItem unattached, adds it to the parent
 * only on request, and hands the root to bind. bind looks each child up by id and either builds
 * the binding or throws NullPointerException naming the first missing id.
 */
package views.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.viewmodel.Layouts;
import app.viewmodel.ViewIds;

public final class ListItemBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootLayout;

  public final TextView titleText;

  public final RelativeLayout titleContainer;

  public final TextView subtitleText;

  public final RelativeLayout subtitleContainer;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final View divider;

  private ListItemBinding(LinearLayout rootView, TextView titleText,
      RelativeLayout titleContainer, TextView subtitleText,
      RelativeLayout subtitleContainer, ImageView leftIcon,
      ImageView rightIcon, View divider) {
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.titleContainer = titleContainer;
    this.subtitleText = subtitleText;
    this.subtitleContainer = subtitleContainer;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.divider = divider;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static ListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is added by hand after inflating so that bind gets the item root rather than the
    // parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(Layouts.listItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemBinding bind(View rootView) {
    int id;
    // Lookups run title, title container, subtitle, subtitle container, left icon, right icon,
    // then divider; the first null jumps out with id still set to that view's id.
    missingId: {
      id = ViewIds.itemTitleText;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.itemTitleContainer;
      RelativeLayout titleContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = ViewIds.itemSubtitleText;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.itemSubtitleContainer;
      RelativeLayout subtitleContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleContainer == null) {
        break missingId;
      }

      id = ViewIds.leftIcon;
      ImageView leftIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.rightIcon;
      ImageView rightIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // ViewIds.divider is also used by the form bindings; there is no clash, because the search
      // is limited to this root's descendants.
      id = ViewIds.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ListItemBinding((LinearLayout) rootView, titleText, titleContainer, subtitleText,
          subtitleContainer, leftIcon, rightIcon, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
