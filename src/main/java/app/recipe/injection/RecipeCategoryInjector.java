/*
 * Connects the base activity's context-available callback to the generated injector, casting both
 * the component and the activity to their concrete generated types.
 */
package app.recipe.injection;

import android.content.Context;

import com.cyrizo.a101.app.ui.recipe.activity.RecipeCategoryActivity;
import com.cyrizo.a101.app.ui.recipe.activity.RecipeCategoryActivity_GeneratedInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects the activity's dependencies the first time its context becomes available. */
public class RecipeCategoryInjector implements OnContextAvailableListener {
  public final RecipeCategoryBaseActivity activity;

  public RecipeCategoryInjector(RecipeCategoryBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The flag is set first, so repeated callbacks skip injection; the cast throws if the activity
    // is not a RecipeCategoryActivity.
    if (!activity.injected) {
      activity.injected = true;
      ((RecipeCategoryActivity_GeneratedInjector) activity.generatedComponent())
              .injectRecipeCategoryActivity(((RecipeCategoryActivity) activity));
    }
  }
}
