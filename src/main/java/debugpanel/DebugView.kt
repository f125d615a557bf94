/*
 * Screen contract for the debug presenter, covering build info, the FCM token task, toasts and
 * click handlers.
 */
package debugpanel

import android.view.View
import androidx.annotation.StringRes
import com.google.android.gms.tasks.Task

interface DebugView {
  fun showBuildInfo()
  fun showFcmToken(token: Task<String>)
  fun showMessage(@StringRes message: Int, length: Int)
  fun exportFileEmail(v: View)
  fun displaySharedPrefs(v: View)
}
