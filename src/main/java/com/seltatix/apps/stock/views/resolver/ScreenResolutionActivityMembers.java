package com.seltatix.apps.stock.views.resolver;

import com.seltatix.sdk.drabelio.api.DrabeLioExtensionsRepository;

import app.di.UserStoreRepository;

import com.seltatix.apps.stock.views.onboarding.OnBoardingRepository;

public final class ScreenResolutionActivityMembers {
  /**
   * Static setters used by the injector to assign each repository field on the activity.
   */
  public static void injectRepository(ScreenResolutionActivity instance,
      DrabeLioExtensionsRepository repository) {
    instance.drabeLioExtensionsRepository = repository;
  }

  public static void injectOnboarding(ScreenResolutionActivity instance,
      OnBoardingRepository onboarding) {
    instance.onBoardingRepository = onboarding;
  }

  /**
   * Stores the UserStoreRepository into the userRepository field.
   */
  public static void injectDependency(ScreenResolutionActivity instance,
      UserStoreRepository dependency) {
    instance.userRepository = dependency;
  }
}
