/*
 * Performs field injection for a NotificationActivity the first time its context becomes
 * available, by casting the activity's generated component to the generated injector.
 */
package app.injection2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cyrizo.a101.app.ui.profile.notification.NotificationActivity;
import com.cyrizo.a101.app.ui.profile.notification.NotificationActivity_GeneratedInjector;

/**
 * Injects the activity once, when its context becomes available.
 */
public class ActivityInjector implements OnContextAvailableListener {
    public final BaseInjectedActivity activity;

    public ActivityInjector(BaseInjectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so later context callbacks skip injection. Both casts
        // throw ClassCastException unless the activity is a NotificationActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((NotificationActivity_GeneratedInjector) activity.generatedComponent()).injectNotificationActivity((NotificationActivity) activity);
        }
    }
}
