/*
 * Each tab supplies a fragment, required SDK events, a mode and an order.
 */
package app.tabs;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface TabSpec {
    Fragment createFragment();
    ArrayList<SdkEvent> getRequiredEvents();
    int getMode();
    int getOrder();
}
