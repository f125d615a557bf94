/*
 * Writes the pushTokenRepository field of a DrabeLioFirebaseMessagingService directly, so that
 * field must be visible within this package.
 */
package com.seltatix.apps.stock.push;

import app.di2.PushNotificationRepositoryImpl;

public final class PushServiceFieldInjector {


    public static void injectPushTokenRepository(DrabeLioFirebaseMessagingService instance, PushNotificationRepositoryImpl pushTokenRepository){
        instance.pushTokenRepository = pushTokenRepository;
    }
}
