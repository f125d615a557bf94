/*
 * Drives the debug screen. It pushes build info and the FCM token task to the view, then hands
 * export, share and wipe actions to a DebugPanel created in initialize. Outcomes come back as long
 * toasts through showMessage with string resources.
 */
package debugpanel

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.widget.Toast
import app.base.BasePresenter
import app.database.migration.RealmExporter
import com.google.firebase.messaging.FirebaseMessaging
import com.redrobin.appstore.R

class DebugPresenter : BasePresenter<DebugView>() {

  /**
   * This is assigned only inside view?.run, so initialize must run while a view is attached before
   * getDebugPanelIntent or clearData use it.
   */
  private lateinit var debugPanel: DebugPanel

  fun initialize() {
    view?.run {
      showBuildInfo()
      showFcmToken(FirebaseMessaging.getInstance().getToken())
      debugPanel = DebugPanel()
    }
  }

  fun exportDatabase() {
    // The export runs only when external storage reports MEDIA_MOUNTED; any other state shows the
    // error message and writes nothing.
    val isAvailable = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    if (isAvailable) {
      RealmExporter().exportRealm()
      view?.showMessage(R.string.phone_storage, Toast.LENGTH_LONG)
    } else {
      view?.showMessage(R.string.phone_storage_error, Toast.LENGTH_LONG)
    }
  }

  fun getDebugPanelIntent(context: Context): Intent {
    return debugPanel.createEmailIntent(context)
  }

  /**
   * Appends each requested permission plus a newline, so two permissions A and B give "A\nB\n";
   * none gives an empty string.
   */
  fun getRequestedPermissions(packageManager: PackageManager, context: Context): String {
    var permissionString = ""
    val pack = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS)
    val permissions = pack.requestedPermissions
    if (permissions != null) {
      for (permission in permissions) {
        permissionString += permission + "\n"
      }
    }
    return permissionString
  }

  /**
   * Wipes preferences, then cache files, then the database, and confirms only after all three
   * return.
   */
  fun clearData(context: Context) {
    debugPanel.clearPreferences()
    debugPanel.clearCacheFiles(context)
    debugPanel.clearDatabase()
    view?.showMessage(R.string.data_cleared, Toast.LENGTH_LONG)
  }
}
