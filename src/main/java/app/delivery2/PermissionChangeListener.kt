/*
 * Receives the names of permissions whose state changed.
 */
package app.delivery2

interface PermissionChangeListener {
    fun onPermissionsChanged(vararg changedPermissions: String)
}
