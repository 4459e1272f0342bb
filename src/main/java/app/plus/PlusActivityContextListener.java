/*
 * Runs Hilt injection for a BasePlusActivity when its context becomes available. It casts the
 * generated component to the PlusActivity injector, so the activity must really be a PlusActivity.
 */
package app.plus;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cyrizo.a101.app.ui.profile.plus.activity.PlusActivity;
import com.cyrizo.a101.app.ui.profile.plus.activity.PlusActivity_GeneratedInjector;

public class PlusActivityContextListener implements OnContextAvailableListener {

    public final BasePlusActivity activity;

    public PlusActivityContextListener(final BasePlusActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, the first time a context is available
    @Override
    public void onContextAvailable(final Context context) {
        final BasePlusActivity target = activity;
        if (!target.injected) {
            // The flag is set before injecting, so a later callback skips injection even if this
            // one throws.
            target.injected = true;
            ((PlusActivity_GeneratedInjector) target.generatedComponent()).injectPlusActivity((PlusActivity) target);
        }
    }
}
