/*
 * Collects debug utilities: it exports the Realm database and wraps the file in a share intent
 * addressed to the signed-in user's email. It also wipes local state by deleting cache files
 * recursively, clearing one named preferences file and deleting every object in the default Realm.
 */
package debugpanel

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.database.migration.RealmExporter
import app.store.AuthManager
import com.redrobin.appstore.BuildConfig
import com.redrobin.appstore.R
import io.realm.Realm
import java.io.File

class DebugPanel {

  fun createEmailIntent(context: Context): Intent {
    // Export runs first so the file exists before FileProvider builds a content URI for it.
    val file = RealmExporter().exportRealm()

    val emailIntent = Intent(Intent.ACTION_SEND)
    emailIntent.type = "plain/text"
    val user = AuthManager.getInstance().currentUser
    if (user != null) {
      emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(user.emailAddress))
    } else {
      emailIntent.putExtra(Intent.EXTRA_EMAIL, "")
    }
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.resources.getString(R.string.email_subject))
    emailIntent.putExtra(Intent.EXTRA_TEXT, "")
    // The FileProvider authority is a format string filled with the application ID, and it has to
    // match the authority the provider was registered under.
    emailIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,
        String.format(context.resources.getString(R.string.file_provider),
            BuildConfig.APPLICATION_ID), file))

    return emailIntent
  }

  fun clearCacheFiles(context: Context) {
    val cache = context.cacheDir
    for (file in cache.listFiles()) {
      deleteRecursively(file)
    }
  }

  fun clearPreferences() {
    val preferences = RealmExporter.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    preferences.edit().clear().apply()
  }

  fun clearDatabase() {
    val realm = Realm.getDefaultInstance()
    try {
      // Realm writes need a transaction, and the finally block closes the instance even if
      // deleteAll or commit throws.
      realm.beginTransaction()
      realm.deleteAll()
      realm.commitTransaction()
    } finally {
      realm.close()
    }
  }

  private val prefsName = "UserDefaults"

  /**
   * Children are deleted before their directory because File.delete fails on a non-empty
   * directory.
   */
  private fun deleteRecursively(fileOrDirectory: File) {
    if (fileOrDirectory.isDirectory) {
      for (child in fileOrDirectory.listFiles()) {
        deleteRecursively(child)
      }
    }
    fileOrDirectory.delete()
  }
}
