/*
 * Assigns a push notification repository straight to an AppSettingsFragment's field, which must be
 * public because the fragment class is in another package.
 */
package profile.settings.di;

import com.seltatix.apps.stock.views.profile.settings.AppSettingsFragment;
import com.seltatix.stock.core.push.PushNotificationRepository;

public final class PushRepositoryInjector  {
    public static void setPushRepository(
            AppSettingsFragment instance,
            PushNotificationRepository pushRepository
    ) {
        instance.pushNotificationRepository = pushRepository;
    }

}
