/*
 * Declares one method taking the SplashErrorFragment class imported from app.splash.flow.
 */
package com.cyrizo.a101.app.ui.splash;

import app.splash.flow.SplashErrorFragment;

public interface SplashErrorFragment_GeneratedInjector {
  void injectSplashErrorFragment(SplashErrorFragment fragment);
}
