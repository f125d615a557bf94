/*
 * Declares the single injection call that BaseOnboardingActivity makes on its component.
 */
package com.seltatix.apps.stock.views.onboarding;

public interface OnBoardingActivityInjector {

    void injectActivity(OnBoardingActivity onBoardingActivity);

}
