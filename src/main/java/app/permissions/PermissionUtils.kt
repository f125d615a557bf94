package app.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Runtime-permission checks. */
object PermissionUtils {

    /** True when every one of [permissions] is granted. */
    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** True when a permission request came back with every result granted. */
    @JvmStatic
    fun allGranted(vararg grantResults: Int): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    /** True when the system advises explaining any of [permissions] before asking again. */
    @JvmStatic
    fun shouldShowRationale(fragment: Fragment, vararg permissions: String): Boolean =
        permissions.any { fragment.shouldShowRequestPermissionRationale(it) }
}

fun hasPermissions(context: Context, vararg permissions: String): Boolean =
    PermissionUtils.hasPermissions(context, *permissions)

fun allGranted(vararg grantResults: Int): Boolean = PermissionUtils.allGranted(*grantResults)
