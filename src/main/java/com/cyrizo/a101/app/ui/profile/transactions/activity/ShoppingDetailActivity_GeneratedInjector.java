package com.cyrizo.a101.app.ui.profile.transactions.activity;

/**
 * Declares one method taking the ShoppingDetailActivity class from this same package.
 */
public interface ShoppingDetailActivity_GeneratedInjector {
  void injectShoppingDetailActivity(ShoppingDetailActivity activity);
}
