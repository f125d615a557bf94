/*
 * Keeps one static platform ProgressDialog with a message, and offers calls to show and dismiss
 * it.
 */
package app.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

import app.ui5.DimensionUtils;

@Deprecated
public class ProgressDialogHelper {

    private static ProgressDialog progressDialog;

    public static void dismissProgress() {
        try {
            if (progressDialog != null) {
                Activity activity = progressDialog.getOwnerActivity();
                if (activity != null && !activity.isFinishing()) {
                    progressDialog.dismiss();
                }
                // The field is cleared even when the owner is finishing, so a later showProgress
                // never reuses a dialog tied to a finished activity.
                progressDialog = null;
            }
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    public static void showProgress(Activity activity, String message) {
        if (activity != null && !activity.isFinishing()) {

            // Every call replaces the current dialog, even when it belongs to the same activity.
            dismissProgress();
            DimensionUtils.prepareForDialog(activity);
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.setOwnerActivity(activity);
            progressDialog.show();
        }
    }

}
