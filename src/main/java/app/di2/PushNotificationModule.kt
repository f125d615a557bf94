/*
 * Exposes one PushNotificationRepositoryImpl both as its concrete type, which has the dispatch
 * methods, and as the PushNotificationRepository interface. The second provider returns the
 * instance it is given.
 */
package app.di2

import android.content.Context
import com.seltatix.stock.core.push.PushNotificationRepository

class PushNotificationModule {
    fun createPushNotificationRepositoryImpl(
        context: Context,
    ): PushNotificationRepositoryImpl = PushNotificationRepositoryImpl(context)

    fun providePushNotificationRepository(
        pushNotificationRepository: PushNotificationRepositoryImpl,
    ): PushNotificationRepository = pushNotificationRepository
}
