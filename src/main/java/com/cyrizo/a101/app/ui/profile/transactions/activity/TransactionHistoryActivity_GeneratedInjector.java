package com.cyrizo.a101.app.ui.profile.transactions.activity;

/**
 * Declares one method taking the TransactionHistoryActivity class from this same package.
 */
public interface TransactionHistoryActivity_GeneratedInjector {
  void injectTransactionHistoryActivity(TransactionHistoryActivity activity);
}
