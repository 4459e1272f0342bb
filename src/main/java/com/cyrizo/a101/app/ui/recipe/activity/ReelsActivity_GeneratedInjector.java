package com.cyrizo.a101.app.ui.recipe.activity;

/**
 * Declares one method taking the ReelsActivity class from this same package.
 */
public interface ReelsActivity_GeneratedInjector {
  void injectReelsActivity(ReelsActivity activity);
}
