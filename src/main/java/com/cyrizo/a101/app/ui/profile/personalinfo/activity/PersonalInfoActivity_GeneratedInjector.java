/*
 * Declares one method, injectPersonalInfoActivity, taking that activity, returning nothing.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.activity;

public interface PersonalInfoActivity_GeneratedInjector {
  void injectPersonalInfoActivity(PersonalInfoActivity personalInfoActivity);
}
