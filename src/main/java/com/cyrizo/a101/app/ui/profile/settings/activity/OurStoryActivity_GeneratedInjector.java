/*
 * Declares one method, injectOurStoryActivity, taking that activity, returning nothing.
 */
package com.cyrizo.a101.app.ui.profile.settings.activity;

public interface OurStoryActivity_GeneratedInjector {
  void injectOurStoryActivity(OurStoryActivity ourStoryActivity);
}
