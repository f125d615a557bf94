package navigation

import androidx.fragment.app.Fragment

/**
 * Navigation on behalf of a fragment: back goes to whatever the hosting activity's back stack holds.
 */
class Navigator private constructor(private val fragment: Fragment) {

    fun navigateBack() {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        fun of(fragment: Fragment): Navigator = Navigator(fragment)
    }
}
