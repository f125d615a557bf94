/*
 * Static helper that writes the given app store page link into a ForcedUpdateActivity's field.
 */
package com.seltatix.apps.stock.views.resolver;

public final class ForcedUpdateActivityMembers {
  public static void injectAppStorePageLink(ForcedUpdateActivity instance, String appStorePageLink) {
    instance.appStorePageLink = appStorePageLink;
  }
}
