/*
 * Runnable that, when run, calls S on the stored activity with false and the stored callback, so S
 * runs later on whatever thread or queue runs it.
 */
package app.doctor;

import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity;

import kotlin.jvm.functions.Function0;

public final class DoctorRunnable implements Runnable {
    public final PXDoctorActivity activity;
    public final Function0 callback;

    public DoctorRunnable(PXDoctorActivity activity, Function0 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.activity.S(false, this.callback);
    }
}
