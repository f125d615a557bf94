package app.di;

import com.seltatix.apps.stock.push.DrabeLioFirebaseMessagingServiceInjector;

/**
 * Groups the messaging service injector with two other interfaces and declares nothing itself.
 */
public abstract class BasePushHandler implements
        DrabeLioFirebaseMessagingServiceInjector,
        tk.d_2,
        al.a_2
{

}
