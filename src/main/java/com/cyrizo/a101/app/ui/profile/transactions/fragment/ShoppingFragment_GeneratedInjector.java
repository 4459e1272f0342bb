package com.cyrizo.a101.app.ui.profile.transactions.fragment;

import fragment.ShoppingHistoryFragment;

/**
 * Declares one method named for ShoppingFragment whose parameter is actually
 * fragment.ShoppingHistoryFragment.
 */
public interface ShoppingFragment_GeneratedInjector {
  void injectShoppingFragment(ShoppingHistoryFragment fragment);
}
