package com.cyrizo.a101.app.ui.profile.transactions.fragment;

import fragment.TransactionsFragment;

/**
 * Declares one method named for TransactionFragment whose parameter is actually
 * fragment.TransactionsFragment.
 */
public interface TransactionFragment_GeneratedInjector {
  void injectTransactionFragment(TransactionsFragment fragment);
}
