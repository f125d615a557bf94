/*
 * Reads every key/value pair from the "UserDefaults" shared preferences into entries. Each entry
 * keeps the original value and an editable copy, both as text.
 */
package app.sharedprefs

import android.content.Context
import app.base.BasePresenter
import com.seltatix.apps.stock.DrabeLioApplication.Companion.appContext

class SharedPrefsRepository : BasePresenter<Any>() {

  inner class SharedPrefEntry(
      val key: String,
      value: String) {

    var originalValue = value
    /**
     * Starts equal to the original value, so an edit can be spotted by comparing the two.
     */
    var editedValue = value
  }

  /**
   * Entries are only ever appended, so each loadEntries call adds all pairs again. Every call
   * returns this same list.
   */
  private val entries = ArrayList<SharedPrefEntry>()
  private val prefsName = "UserDefaults"

  fun loadEntries(): ArrayList<SharedPrefEntry> {
    val sharedPrefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    sharedPrefs.all.entries.forEach {
      val key = it.key
      // Non-string values become text, so Boolean true becomes "true" and Int 5 becomes "5".
      val value = it.value.toString()
      val entry = SharedPrefEntry(key, value)
      entries.add(entry)
    }
    return entries
  }

}
