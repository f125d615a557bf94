/*
 * Tab that creates a ModifierSelectionKt fragment, needs no SDK events, and reports mode 0 and
 * order 0.
 */
package app.tabs;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.doctor.ModifierSelectionKt;

public final class MenuTab implements TabSpec {
    @Override
    public Fragment createFragment() {
        return new ModifierSelectionKt();
    }

    @Override
    public ArrayList<SdkEvent> getRequiredEvents() {
        // A fresh empty list on each call.
        return new ArrayList<>();
    }

    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public int getOrder() {
        return 0;
    }
}
