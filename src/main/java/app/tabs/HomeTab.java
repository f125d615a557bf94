/*
 * Tab that creates a ProductDetailsUiState fragment, needs no SDK events, and has mode 0 and order
 * 3, the highest order among these tabs.
 */
package app.tabs;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.doctor.ProductDetailsUiState;

public final class HomeTab implements TabSpec {
    @Override
    public Fragment createFragment() {
        return new ProductDetailsUiState();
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
        return 3;
    }
}
