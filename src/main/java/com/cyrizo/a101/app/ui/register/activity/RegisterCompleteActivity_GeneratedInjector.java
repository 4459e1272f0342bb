/*
 * One-method contract: an implementing component is handed a RegisterCompleteActivity to inject.
 */
package com.cyrizo.a101.app.ui.register.activity;

public interface RegisterCompleteActivity_GeneratedInjector {
  void injectRegisterCompleteActivity(RegisterCompleteActivity registerCompleteActivity);
}
