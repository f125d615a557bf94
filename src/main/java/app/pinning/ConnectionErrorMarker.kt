package app.pinning

import hl.r_2
import kl.c_2

object ConnectionErrorMarker : (r_2.c_2, c_2) -> Unit {
    /**
     * Both arguments are ignored. Each call records CONNECTION_ERROR in the shared state.
     */
    override fun invoke(context: r_2.c_2, request: c_2) {
        PinningState.setState(CollectorStateType.CONNECTION_ERROR)
    }
}
