/*
 * Declares one method, injectSplashActivity, taking a SplashActivity, returning nothing.
 */
package com.cyrizo.a101.app.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
