/*
 * Abstraction over a screen component that supplies its context and lifecycle owner and launches
 * activities for results.
 */
package host

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner

interface Host {

    val lifecycleOwner: LifecycleOwner

    val context: Context

    fun startActivityForResult(intent: Intent, requestCode: Int)
}
