/*
 * Static setters that write DashboardActivity's dependencies straight into its fields, one field
 * per method. Those fields must be visible within this package.
 */
package com.seltatix.apps.stock.views.dashboard;

import com.seltatix.apps.stock.push.PushPreferences;
import com.seltatix.stock.core.push.PushNotificationRepository;

import app.payment4.PaymentController;

public final class DashboardActivityFieldInjector {

    public static void injectPushNotificationRepository(DashboardActivity instance, PushNotificationRepository pushNotificationRepository){
        instance.pushNotificationRepository = pushNotificationRepository;
    }

    public static void injectGooglePayClient(DashboardActivity instance , PaymentController googlePayClient){
        instance.googlePayClient = googlePayClient;
    }

    /**
     * The PushPreferences value is stored in the field named pushNotificationSettingsRepository.
     */
    public static void injectPushNotificationSettingsRepository(DashboardActivity instance , PushPreferences pushPreferences){
        instance.pushNotificationSettingsRepository = pushPreferences;
    }
}
