/*
 * Runs the inherited error mapping and, when the result is a DrabeLioException with error code
 * 401, also sends a local AuthFailure broadcast; the mapped exception is returned unchanged either
 * way.
 */
package app.di

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.network.NetworkErrorMapper
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import app.model2.EventType2

class AuthErrorMapper(private val context: Context) : NetworkErrorMapper() {

    override fun mapError(throwable: Throwable): Exception {
        val mapped = super.mapError(throwable)
        if (mapped is DrabeLioException &&
            mapped.errorCode == 401
        ) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(EventType2.AuthFailure.`val`))
        }
        return mapped
    }
}
