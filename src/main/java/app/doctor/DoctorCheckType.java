/*
 * Two constants, one for a started native check and one for a started web view check.
 */
package app.doctor;

public enum DoctorCheckType {
    NATIVE_CHECK_STARTED,
    WEB_VIEW_CHECK_STARTED
}
