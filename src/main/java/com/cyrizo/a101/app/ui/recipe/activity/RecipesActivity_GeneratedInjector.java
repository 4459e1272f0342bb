package com.cyrizo.a101.app.ui.recipe.activity;

/**
 * Declares one method taking the RecipesActivity class from this same package.
 */
public interface RecipesActivity_GeneratedInjector {
  void injectRecipesActivity(RecipesActivity activity);
}
