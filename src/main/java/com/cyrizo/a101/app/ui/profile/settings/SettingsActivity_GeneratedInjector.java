/*
 * Declares one method, injectSettingsActivity, taking a SettingsActivity, returning nothing.
 */
package com.cyrizo.a101.app.ui.profile.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
