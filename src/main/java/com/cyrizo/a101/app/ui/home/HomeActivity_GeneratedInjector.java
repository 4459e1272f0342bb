/*
 * Declares one method, injectHomeActivity, taking a HomeActivity and returning nothing.
 */
package com.cyrizo.a101.app.ui.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
