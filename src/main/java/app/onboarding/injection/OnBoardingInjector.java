/*
 * Bridges the base activity's context-available callback to the generated injector, casting the
 * activity and its component to the concrete generated types.
 */
package app.onboarding.injection;

import android.content.Context;

import com.cyrizo.a101.app.ui.onboarding.activity.OnBoardingActivity;
import com.cyrizo.a101.app.ui.onboarding.activity.OnBoardingActivity_GeneratedInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects the activity's dependencies the first time its context becomes available. */
public class OnBoardingInjector implements OnContextAvailableListener {
  public final OnBoardingBaseActivity activity;

  public OnBoardingInjector(OnBoardingBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The flag is set before injecting, so later callbacks skip injection; the casts fail if the
    // activity is not really an OnBoardingActivity.
    if (!activity.injected) {
      activity.injected = true;
      ((OnBoardingActivity_GeneratedInjector) activity.generatedComponent())
              .injectOnBoardingActivity(((OnBoardingActivity) activity));
    }
  }
}
