/*
 * Declares one method, injectDeleteAccountActivity, taking that activity, returning nothing.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.activity;

public interface DeleteAccountActivity_GeneratedInjector {
  void injectDeleteAccountActivity(DeleteAccountActivity deleteAccountActivity);
}
