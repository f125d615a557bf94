/*
 * SDK events a tab can require; SDK_READY is the only one.
 */
package app.tabs;

public enum SdkEvent {
    SDK_READY
}
