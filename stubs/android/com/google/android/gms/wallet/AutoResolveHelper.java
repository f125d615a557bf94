// Stand-in for com.google.android.gms.wallet.AutoResolveHelper (play-services-wallet, not served here).
// resolveTask shows no payment sheet: the activity gets RESULT_ERROR for the request, with the
// task's failure as the status (the stand-in PaymentsClient declines every payment).
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private static final String EXTRA_STATUS_CODE = "com.google.android.gms.wallet.STATUS_CODE";
    private static final String EXTRA_STATUS_MESSAGE = "com.google.android.gms.wallet.STATUS_MESSAGE";

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, done -> {
            Exception e = done.isSuccessful() ? null : done.getException();
            Intent data = new Intent()
                    .putExtra(EXTRA_STATUS_CODE, CommonStatusCodes.CANCELED)
                    .putExtra(EXTRA_STATUS_MESSAGE, e != null ? e.getMessage() : "Google Pay is not available");
            try {
                activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE).send(RESULT_ERROR);
            } catch (PendingIntent.CanceledException ignored) {
                // the activity is gone; nobody waits for the result
            }
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_STATUS_CODE)) {
            return null;
        }
        return new Status(data.getIntExtra(EXTRA_STATUS_CODE, CommonStatusCodes.ERROR),
                data.getStringExtra(EXTRA_STATUS_MESSAGE));
    }
}
