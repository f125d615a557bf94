/*
 * Tab that creates an OrdersFragment, needs no SDK events, and has mode 1 and order 1.
 */
package app.tabs;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.doctor.OrdersFragment;

public final class OrdersTab implements TabSpec {
    @Override
    public Fragment createFragment() {
        return new OrdersFragment();
    }

    @Override
    public ArrayList<SdkEvent> getRequiredEvents() {
        // A fresh empty list on each call.
        return new ArrayList<>();
    }

    @Override
    public int getMode() {
        return 1;
    }

    @Override
    public int getOrder() {
        return 1;
    }
}
