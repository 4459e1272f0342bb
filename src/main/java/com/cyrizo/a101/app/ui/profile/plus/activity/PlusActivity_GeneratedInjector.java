package com.cyrizo.a101.app.ui.profile.plus.activity;

/**
 * Declares one method taking the PlusActivity class from this same package.
 */
public interface PlusActivity_GeneratedInjector {
  void injectPlusActivity(PlusActivity activity);
}
