/*
 * Static setters that each write one dependency straight into the matching field of a
 * ScreenResolutionActivity: the extensions repository, the onboarding repository, or the
 * UserStoreRepository, which goes into the field named userRepository. None of them checks its
 * arguments for null.
 */
package com.seltatix.apps.stock.views.resolver;

import com.seltatix.sdk.drabelio.api.DrabeLioExtensionsRepository;

import app.di.UserStoreRepository;

import com.seltatix.apps.stock.views.onboarding.OnBoardingRepository;

public final class ScreenResolutionActivityMembers {
  public static void injectDrabeLioExtensionsRepository(ScreenResolutionActivity instance,
      DrabeLioExtensionsRepository drabeLioExtensionsRepository) {
    instance.drabeLioExtensionsRepository = drabeLioExtensionsRepository;
  }

  public static void injectOnBoardingRepository(ScreenResolutionActivity instance,
      OnBoardingRepository onBoardingRepository) {
    instance.onBoardingRepository = onBoardingRepository;
  }

  public static void injectUserRepository(ScreenResolutionActivity instance,
      UserStoreRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
