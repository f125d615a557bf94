/*
 * Shows at most one non-cancelable loading dialog at a time, held in a static field that
 * showLoading and dismissLoading share. showLoading replaces a dialog owned by another activity,
 * and dismissLoading clears the field. The dialog inflates a layout, looks up two animation views,
 * and on start dims what lies behind it over a transparent window background.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;

import app.ui3.LayoutRes;
import app.viewmodel.ViewIds;
import app.ui5.DimensionUtils;

public class LottieLoadingDialog extends Dialog {

    private LottieAnimationView primaryAnimation, secondaryAnimation;
    /**
     * Holds the one live dialog across calls; null means none is tracked.
     */
    private static LottieLoadingDialog instance;

    public LottieLoadingDialog(Context context) {
        super(context);
    }

    public static void dismissLoading() {
        try {
            if (instance != null) {
                Activity activity = instance.getOwnerActivity();
                // A finishing owner's dialog is not dismissed, but the field is still cleared
                // below so the next showLoading starts fresh.
                if (activity != null && !activity.isFinishing()) {
                    instance.dismiss();
                }
                instance = null;
            }
        } catch (Exception e) {
            // Failures while dismissing are caught and passed to Timber.e instead of reaching the
            // caller.
            timber.log.Timber.e(e);
        }
    }

    public static void showLoading(Activity activity, String message) {
        if (activity != null && !activity.isFinishing()) {
            // Nothing to do when a dialog is already showing for this activity
            if (instance == null || instance.getOwnerActivity() != activity) {
                // Clears any dialog held for a different activity before the new one takes its
                // place in the static field.
                dismissLoading();
                DimensionUtils.prepareForDialog(activity);
                instance = new LottieLoadingDialog(activity);
                // Because the dialog is not cancelable, the back key and outside touches do not
                // close it.
                instance.setCancelable(false);
                instance.setOwnerActivity(activity);
                instance.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutRes.contentLayout);

        primaryAnimation = findViewById(ViewIds.circularProgressBar);
        secondaryAnimation = findViewById(ViewIds.secondaryCircularProgressBar);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A value of 0.2 gives a light shade behind the dialog; the flag below is what turns
        // dimming on.
        layoutParams.dimAmount = 0.2f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }
}
