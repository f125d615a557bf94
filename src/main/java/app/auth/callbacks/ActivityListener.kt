package app.auth.callbacks

import androidx.fragment.app.FragmentActivity

/**
 * Opens the contact page from the given FragmentActivity; implementers must handle every call.
 */
interface ActivityListener {
    fun openContact(activity: FragmentActivity)
}
