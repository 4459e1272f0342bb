/*
 * One-method contract: an implementing component is handed a ShowContractActivity to inject.
 */
package com.cyrizo.a101.app.ui.register.activity;

public interface ShowContractActivity_GeneratedInjector {
  void injectShowContractActivity(ShowContractActivity showContractActivity);
}
