/*
 * Declares the hook HiltFragment's inject() uses to fill a NegativeFeedbackDialog.
 */
package app.hilt.fragment;

public interface FragmentInjector {

  void injectFragment(NegativeFeedbackDialog fragment);
}
