/*
 * Writes the repository straight into OnBoardingActivity's field, which must be reachable from
 * this package.
 */
package com.seltatix.apps.stock.views.onboarding;

public final class OnBoardingActivityFieldInjector {
    public static void injectOnBoardingRepository(OnBoardingActivity onBoardingActivity, OnBoardingRepository onBoardingRepository) {
        onBoardingActivity.onBoardingRepository = onBoardingRepository;
    }
}
