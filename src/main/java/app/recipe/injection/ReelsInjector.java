/*
 * Routes the base activity's context-available callback into the generated injector, casting the
 * component and the activity to their concrete types.
 */
package app.recipe.injection;

import android.content.Context;

import com.cyrizo.a101.app.ui.recipe.activity.ReelsActivity;
import com.cyrizo.a101.app.ui.recipe.activity.ReelsActivity_GeneratedInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects the activity's dependencies the first time its context becomes available. */
public class ReelsInjector implements OnContextAvailableListener {
  public final ReelsBaseActivity activity;

  public ReelsInjector(ReelsBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The flag is set first, so later callbacks do not inject again; the cast fails unless the
    // activity is a ReelsActivity.
    if (!activity.injected) {
      activity.injected = true;
      ((ReelsActivity_GeneratedInjector) activity.generatedComponent())
              .injectReelsActivity(((ReelsActivity) activity));
    }
  }
}
