/*
 * Provides the permission change listener as a PermissionChangeNotifier built from the given
 * Context.
 */
package app.di2

import android.content.Context
import app.delivery2.PermissionChangeListener
import app.delivery2.PermissionChangeNotifier

class ContextModule {
    fun providePermissionChangeListener(context: Context): PermissionChangeListener = PermissionChangeNotifier(context)
}
