/*
 * Fans out permission changes to registered callbacks by permission name.
 */
package app.delivery2

import android.content.Context

class PermissionChangeNotifier(private val context: Context) : PermissionChangeListener {
    private val listeners = mutableListOf<PermissionListener>()

    override fun onPermissionsChanged(vararg changedPermissions: String) {
        // A listener with no permissions fires on every change. Otherwise it fires only when at
        // least one of its names appears in the change. Iterating a copy keeps it stable if
        // callbacks modify the list.
        listeners.toList()
            .filter { it.permissions.isEmpty() || it.permissions.intersect(changedPermissions.asIterable()).isNotEmpty() }
            .forEach { it.callback() }
    }

    private class PermissionListener(val permissions: Array<String>, val callback: () -> Unit)
}
