/*
 * Injects the owning activity through its generated component, once, when a context becomes
 * available.
 */
package app.ui.injection;

import android.content.Context;

import com.cyrizo.a101.app.ui.NetworkLostActivity;
import com.cyrizo.a101.app.ui.NetworkLostActivity_GeneratedInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ContextAvailableListener implements OnContextAvailableListener {
    public final BindingActivity activity;


    public ContextAvailableListener(BindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {

        // The flag stops repeated callbacks from injecting twice, and the casts require the
        // activity to be a NetworkLostActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((NetworkLostActivity_GeneratedInjector) activity.generatedComponent()).injectNetworkLostActivity((NetworkLostActivity) activity);
        }
    }
}
