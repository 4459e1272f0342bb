/*
 * One-method contract: an implementing component is handed a VerifyNumberActivity to inject.
 */
package com.cyrizo.a101.app.ui.register.activity;

public interface VerifyNumberActivity_GeneratedInjector {
  void injectVerifyNumberActivity(VerifyNumberActivity verifyNumberActivity);
}
