/*
 * Tab that creates a RewardsFragment and requires SDK_READY, with mode 1 and order 1; WalletTab
 * returns identical values.
 */
package app.tabs;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.doctor.RewardsFragment;
import kotlin.collections.CollectionsKt;

public final class RewardsTab implements TabSpec {
    @Override
    public Fragment createFragment() {
        return new RewardsFragment();
    }

    @Override
    public ArrayList<SdkEvent> getRequiredEvents() {
        // Kotlin's arrayListOf returns a new mutable list holding only SDK_READY.
        return CollectionsKt.arrayListOf(SdkEvent.SDK_READY);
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
