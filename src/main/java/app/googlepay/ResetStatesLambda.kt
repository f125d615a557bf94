package app.googlepay

/**
 * Clears the result and the retry state of the [viewModel].
 */
public class ResetStatesLambda(
    public val viewModel: GooglePayViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.apply {
            // Both values are set to null so no stale result or retry remains.
            resultLiveData.setValue(null)
            retrySignal.setValue(null)
        }
    }
}
