/*
 * Routes the base activity's context-available callback into the generated injector, casting the
 * component and the activity to their concrete types.
 */
package app.recipe.injection;

import android.content.Context;

import com.cyrizo.a101.app.ui.recipe.activity.RecipesActivity;
import com.cyrizo.a101.app.ui.recipe.activity.RecipesActivity_GeneratedInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects the activity's dependencies the first time its context becomes available. */
public class RecipesInjector implements OnContextAvailableListener {
  public final RecipesBaseActivity activity;

  public RecipesInjector(RecipesBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Setting the flag first keeps later callbacks from injecting again; the cast fails unless the
    // activity is a RecipesActivity.
    if (!activity.injected) {
      activity.injected = true;
      ((RecipesActivity_GeneratedInjector) activity.generatedComponent())
              .injectRecipesActivity(((RecipesActivity) activity));
    }
  }
}
