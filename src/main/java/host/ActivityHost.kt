/*
 * Host backed by an Activity: context is the activity itself and result requests go straight to
 * it, while the lifecycle owner is supplied separately.
 */
package host

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner

class ActivityHost(
    val activity: Activity,
    override val lifecycleOwner: LifecycleOwner
) : Host {

    override val context: Context get() = activity

    override fun startActivityForResult(intent: Intent, requestCode: Int) = activity.startActivityForResult(intent, requestCode)
}
