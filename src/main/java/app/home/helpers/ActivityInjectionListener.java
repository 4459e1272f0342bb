/*
 * Runs dependency injection for a HomeActivity once its context becomes available.
 * BaseBindingActivity registers it, and the activity's shared injected flag limits injection to
 * one run per activity.
 */
package app.home.helpers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cyrizo.a101.app.ui.home.HomeActivity;
import com.cyrizo.a101.app.ui.home.HomeActivity_GeneratedInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityInjectionListener implements OnContextAvailableListener {
    public final BaseBindingActivity activity;

    public ActivityInjectionListener(BaseBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(@NonNull Context context) {
        BaseBindingActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            // Both casts assume the activity really is a HomeActivity whose component implements
            // HomeActivity_GeneratedInjector. Any other subclass fails here with
            // ClassCastException.
            HomeActivity_GeneratedInjector generatedInjector = ((HomeActivity_GeneratedInjector) activity.generatedComponent());
            generatedInjector.injectHomeActivity((HomeActivity) activity);
        }
    }
}
