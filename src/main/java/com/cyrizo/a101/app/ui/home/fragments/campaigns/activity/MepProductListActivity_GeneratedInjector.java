/*
 * Declares one method, injectMepProductListActivity, taking that activity, returning nothing.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns.activity;

public interface MepProductListActivity_GeneratedInjector {
  void injectMepProductListActivity(MepProductListActivity mepProductListActivity);
}
