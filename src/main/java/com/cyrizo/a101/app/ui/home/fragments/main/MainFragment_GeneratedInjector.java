/*
 * Declares one method named for MainFragment whose parameter is actually app.home.HomeFragment.
 */
package com.cyrizo.a101.app.ui.home.fragments.main;

import app.home.HomeFragment;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(HomeFragment fragment);
}
