/*
 * Declares the hook HiltFragmentCompat uses to inject a MainAppReviewDialog.
 */
package app.hilt.fragment;

public interface ComponentInjector {

    void injectView(MainAppReviewDialog view);
}
