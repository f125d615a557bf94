/*
 * Builds and immediately shows AppCompat alert dialogs for an activity. It returns the shown
 * dialog, or null when the activity is null or finishing. The message overloads chain down to
 * createButtonDialog with an "Okay" button, defaulting to no title, no click handler and a
 * cancelable dialog. createConfirmDialog adds an optional negative button.
 */
package app.ui5;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

public class DialogUtils {
    public static androidx.appcompat.app.AlertDialog createMessageDialog(Activity activity, String messageText){
        return createMessageDialog(activity, messageText, null);
    }
    public static androidx.appcompat.app.AlertDialog createMessageDialog(Activity activity, String messageText, String title){
        return createMessageDialog(activity, messageText, title, null, true);
    }
    public static androidx.appcompat.app.AlertDialog createMessageDialog(Activity activity, String messageText, String title, DialogInterface.OnClickListener onOkay, boolean okayOnCancel){
        return createButtonDialog(activity, messageText, title, "Okay", onOkay, okayOnCancel);
    }
    public static androidx.appcompat.app.AlertDialog createConfirmDialog(Activity activity, String messageText, String title, String confirmText, DialogInterface.OnClickListener onConfirm, String cancelText, DialogInterface.OnClickListener onCancel, boolean okayOnCancel){
        // A null return means nothing was shown, and callers must handle it.
        if(activity == null || activity.isFinishing()) return null;

        androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(activity);
        if(title != null)
            b.setTitle(title);

        b.setMessage(messageText);

        b.setPositiveButton(confirmText,onConfirm);

        // A null or empty cancelText leaves the dialog with only the confirm button.
        if(!TextUtils.isEmpty(cancelText))
            b.setNegativeButton(cancelText,onCancel);

        // okayOnCancel decides whether the back key or an outside touch may dismiss the dialog.
        b.setCancelable(okayOnCancel);
        // cancelling the dialog counts as pressing the cancel button
        if(okayOnCancel && onCancel != null){
            b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Passing the negative-button constant lets onCancel treat a dismissal and a
                    // button press the same way.
                    onCancel.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
        }
        return b.show();
    }

    public static androidx.appcompat.app.AlertDialog createButtonDialog(Activity activity, String messageText, String title, String okayText, DialogInterface.OnClickListener onOkay, boolean okayOnCancel){
        if(activity == null || activity.isFinishing()) return null;

        androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(activity);
        if(title != null)
            b.setTitle(title);
        // Unlike createConfirmDialog, cancelling here runs no handler; onOkay fires only from the
        // button.
        b.setMessage(messageText)
                .setPositiveButton(okayText, onOkay)
                .setCancelable(okayOnCancel);

        return b.show();
    }
}
