/*
 * Host backed by a Fragment; both lateinit properties must be assigned before any member is used,
 * and context goes through requireContext, so it throws while detached.
 */
package host

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

class FragmentHost : Host {

    lateinit var fragment: Fragment

    override lateinit var lifecycleOwner: LifecycleOwner

    override val context: Context get() = fragment.requireContext()

    override fun startActivityForResult(intent: Intent, requestCode: Int) = fragment.startActivityForResult(intent, requestCode)
}
