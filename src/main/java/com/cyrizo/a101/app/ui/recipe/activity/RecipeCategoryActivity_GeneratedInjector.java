package com.cyrizo.a101.app.ui.recipe.activity;

/**
 * Declares one method taking the RecipeCategoryActivity class from this same package.
 */
public interface RecipeCategoryActivity_GeneratedInjector {
  void injectRecipeCategoryActivity(RecipeCategoryActivity activity);
}
