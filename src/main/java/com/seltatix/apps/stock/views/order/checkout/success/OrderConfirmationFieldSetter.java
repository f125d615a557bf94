/*
 * Static setters that assign the permissions and push notification repositories directly into an
 * OrderConfirmationFragment's fields, so those fields must be visible to this package.
 */
package com.seltatix.apps.stock.views.order.checkout.success;

import app.delivery2.PermissionChangeListener;

import com.seltatix.stock.core.push.PushNotificationRepository;

public final class OrderConfirmationFieldSetter {
  public static void setPermissionsRepository(OrderConfirmationFragment instance, PermissionChangeListener permissionsRepository) {
    instance.permissionsRepository = permissionsRepository;
  }

  public static void setPushNotificationRepository(OrderConfirmationFragment instance, PushNotificationRepository pushNotificationRepository) {
    instance.pushNotificationRepository = pushNotificationRepository;
  }
}
