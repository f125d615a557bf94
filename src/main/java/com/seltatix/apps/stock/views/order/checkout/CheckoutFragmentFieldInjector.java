/*
 * Static helpers, each writing one dependency into a non-private field of a CheckoutFragment
 * instance, so that an injector can fill the fragment after it is constructed. Each method is a
 * single assignment with no null check, so passing null simply clears that field. The calls don't
 * depend on one another and can run in any order.
 */
package com.seltatix.apps.stock.views.order.checkout;

import pci.PciProxyUiHelper;

import app.delivery2.PermissionChangeListener;
import app.di.UserStoreRepository;

import com.seltatix.stock.core.push.PushNotificationRepository;

import app.twilio.TwillioRepository;

public final class CheckoutFragmentFieldInjector {
   public static void injectPciProxyUiHelper(CheckoutFragment instance, PciProxyUiHelper pciProxyUiHelper) {
      instance.pciProxyUiHelper = pciProxyUiHelper;
   }

   /**
    * The permissionsRepository field takes a PermissionChangeListener here, whatever the field's
    * name suggests.
    */
   public static void injectPermissionsRepository(CheckoutFragment instance, PermissionChangeListener permissionsRepository) {
      instance.permissionsRepository = permissionsRepository;
   }

   public static void injectPushNotificationRepository(CheckoutFragment instance, PushNotificationRepository pushNotificationRepository) {
      instance.pushNotificationRepository = pushNotificationRepository;
   }

   public static void injectTwillioRepository(CheckoutFragment instance, TwillioRepository twillioRepository) {
      instance.twillioRepository = twillioRepository;
   }

   public static void injectUserRepository(CheckoutFragment instance, UserStoreRepository userRepository) {
      instance.userRepository = userRepository;
   }
}
