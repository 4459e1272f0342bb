/*
 * Declares one method, injectVideoActivity, taking a VideoActivity and returning nothing.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns.activity;

public interface VideoActivity_GeneratedInjector {
  void injectVideoActivity(VideoActivity videoActivity);
}
