/*
 * Wraps a PXDoctorActivity in a SwipeTouchListener, passing it to the parent constructor and also
 * keeping it in a public field.
 */
package app.doctor;

import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity;

import app.utils.SwipeTouchListener;

public final class DoctorActivityTask extends SwipeTouchListener {
    public final PXDoctorActivity activity;

    public DoctorActivityTask(PXDoctorActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
