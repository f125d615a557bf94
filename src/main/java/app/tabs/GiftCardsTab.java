/*
 * Tab that creates a GiftCardsFragment and requires SDK_READY, with mode 0 and order 0.
 */
package app.tabs;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.doctor.GiftCardsFragment;
import kotlin.collections.CollectionsKt;

public final class GiftCardsTab implements TabSpec {
    @Override
    public Fragment createFragment() {
        return new GiftCardsFragment();
    }

    @Override
    public ArrayList<SdkEvent> getRequiredEvents() {
        // Kotlin's arrayListOf returns a new mutable ArrayList holding only SDK_READY.
        return CollectionsKt.arrayListOf(SdkEvent.SDK_READY);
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
