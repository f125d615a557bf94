package app.auth.callbacks

import androidx.fragment.app.FragmentActivity

/**
 * Receives the FragmentActivity whenever one is attached; implementers must handle every call.
 */
interface ActivityListener {
    fun onActivityAttached(activity: FragmentActivity)
}
