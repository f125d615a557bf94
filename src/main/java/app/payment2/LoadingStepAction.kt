/*
 * Moves the loading view to step three, then completes it once one step duration has passed,
 * through LoadingView.runAfter.
 */
package app.payment2

import ch.datatrans.payment.bottomsheet.LoadingView

class LoadingStepAction(
    val view: LoadingView
) : () -> Unit {

    override fun invoke() {
        view.showStep(LoadingView.Step.STEP3)
        LoadingView.runAfter(view, view.stepDuration) {
            view.complete()
        }
    }
}
