/*
 * Abstract service-scoped component type that joins the messaging service injector with Hilt's
 * ServiceComponent.
 */
package app.di;

import com.seltatix.apps.stock.push.DrabeLioFirebaseMessagingServiceInjector;

public abstract class BasePushHandler implements
        DrabeLioFirebaseMessagingServiceInjector,
        dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent
{

}
