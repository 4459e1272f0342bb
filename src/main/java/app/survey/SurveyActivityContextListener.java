/*
 * Runs Hilt injection for a BaseSurveyActivity when its context becomes available. It casts the
 * generated component to the SurveyActivity injector, so the activity must really be a
 * SurveyActivity.
 */
package app.survey;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cyrizo.a101.app.ui.survey.activity.SurveyActivity;
import com.cyrizo.a101.app.ui.survey.activity.SurveyActivity_GeneratedInjector;

public class SurveyActivityContextListener implements OnContextAvailableListener {

    public final BaseSurveyActivity activity;

    public SurveyActivityContextListener(final BaseSurveyActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, the first time a context is available
    @Override
    public void onContextAvailable(final Context context) {
        final BaseSurveyActivity target = activity;
        if (!target.injected) {
            // The flag is set before injecting, so a later callback skips injection even if this
            // one throws.
            target.injected = true;
            ((SurveyActivity_GeneratedInjector) target.generatedComponent()).injectSurveyActivity((SurveyActivity) target);
        }
    }
}
