/*
 * Declares one method, injectBalanceActivity, taking a BalanceActivity, returning nothing.
 */
package com.cyrizo.a101.app.ui.profile.balance;

public interface BalanceActivity_GeneratedInjector {
  void injectBalanceActivity(BalanceActivity balanceActivity);
}
