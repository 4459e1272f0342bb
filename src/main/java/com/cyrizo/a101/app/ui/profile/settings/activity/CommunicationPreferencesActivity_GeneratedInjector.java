/*
 * Declares one method, injectCommunicationPreferencesActivity, taking that activity and returning
 * nothing.
 */
package com.cyrizo.a101.app.ui.profile.settings.activity;

public interface CommunicationPreferencesActivity_GeneratedInjector {
  void injectCommunicationPreferencesActivity(CommunicationPreferencesActivity communicationPreferencesActivity);
}
