/*
 * Runs one-time field injection of the settings activity as soon as its context is available,
 * using the activity's generated component.
 */
package settings.remote;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cyrizo.a101.app.ui.profile.settings.SettingsActivity;
import com.cyrizo.a101.app.ui.profile.settings.SettingsActivity_GeneratedInjector;

public class ContextInjectionListener implements OnContextAvailableListener {
    public final HiltDataBindingActivity activity;

    public ContextInjectionListener(HiltDataBindingActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The injected flag makes repeated context callbacks skip injection.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingsActivity_GeneratedInjector) activity.generatedComponent())
                    .injectSettingsActivity((SettingsActivity) activity);
        }
    }
}
