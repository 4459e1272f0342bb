/*
 * Declares one method, injectLegalTextActivity, taking that activity, returning nothing.
 */
package com.cyrizo.a101.app.ui.profile.settings.activity;

public interface LegalTextActivity_GeneratedInjector {
  void injectLegalTextActivity(LegalTextActivity legalTextActivity);
}
