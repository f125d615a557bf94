package app.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class AppIdInitializer(val appIds: ArrayList<String>): Action1 {

    // Adds an empty entry for every app id that is not tracked yet
    suspend override fun invoke(scope: CoroutineScope) {
        // The mutex is held across the whole loop, so the check and put for each id cannot
        // interleave with other holders of it.
        TouchSessionTracker.mutex.withLock {
            for (appId in appIds) {
                // Existing lists are kept, and a repeated id in appIds adds only one entry.
                if (!TouchSessionTracker.sessionData.appIdMap.keys.contains(appId)) {
                    TouchSessionTracker.sessionData.appIdMap.put(appId, arrayListOf())
                }
            }
        }
    }

}
