/*
 * Declares one method, injectRateUsActivity, taking that activity, returning nothing.
 */
package com.cyrizo.a101.app.ui.profile.settings.activity;

public interface RateUsActivity_GeneratedInjector {
  void injectRateUsActivity(RateUsActivity rateUsActivity);
}
