/*
 * Adds an empty pending list in SessionRegistry for each app id not yet present, keeping existing
 * queued entries.
 */
package session

class AppIdRegistrar internal constructor(private val appIds: ArrayList<String>) {

    fun register() {
        appIds.forEach { appId ->
            if (!SessionRegistry.pending.keys.contains(appId)) {
                SessionRegistry.pending[appId] = ArrayList()
            }
        }
    }
}
