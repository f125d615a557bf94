/*
 * Returns the active network's transport as a code: 0 none, 1 wifi, 2 cellular.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object ConnectionTypeDetector {
    fun getConnectionType(context: Context): Int {
        var result = 0 // Returns connection type. 0: none; 1: wifi; 2: mobile data
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, or with null capabilities, the result is 0.
        val activeNetwork = cm.activeNetwork ?: return 0
        cm.getNetworkCapabilities(activeNetwork)?.run {
            result = when {
                // Wifi is checked first, so a network with both transports reports 1.
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
                else -> 0
            }
        }

        return result
    }
}
