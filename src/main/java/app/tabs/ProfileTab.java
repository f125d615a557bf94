/*
 * Tab that creates a TestCompletionFragment, the same fragment class SupportTab uses, with no SDK
 * events, mode 0 and order 0.
 */
package app.tabs;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.doctor.TestCompletionFragment;

public final class ProfileTab implements TabSpec {
    @Override
    public Fragment createFragment() {
        return new TestCompletionFragment();
    }

    @Override
    public ArrayList<SdkEvent> getRequiredEvents() {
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
