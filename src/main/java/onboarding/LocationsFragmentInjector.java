package onboarding;

/**
 * Implemented by the fragment component. It sets the injected fields of the locations page.
 */
public interface LocationsFragmentInjector {
    void injectLocationsFragment(LocationsFragment locationsFragment);
}
