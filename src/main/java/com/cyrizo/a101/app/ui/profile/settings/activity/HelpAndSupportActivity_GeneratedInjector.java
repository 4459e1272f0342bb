/*
 * Declares one method, injectHelpAndSupportActivity, taking that activity, returning nothing.
 */
package com.cyrizo.a101.app.ui.profile.settings.activity;

public interface HelpAndSupportActivity_GeneratedInjector {
  void injectHelpAndSupportActivity(HelpAndSupportActivity helpAndSupportActivity);
}
