/*
 * Declares one method, injectOnBoardingActivity, taking that activity, returning nothing.
 */
package com.cyrizo.a101.app.ui.onboarding.activity;

public interface OnBoardingActivity_GeneratedInjector {
  void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity);
}
