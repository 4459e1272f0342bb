/*
 * Declares the abstract retained-activity component, which exposes entry points for activity
 * builders and the retained lifecycle.
 */
package com.cyrizo.a101.app;

public abstract class A101App_HiltComponents$ActivityRetainedC implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {

    /**
     * This builder takes no input; build() alone yields the ActivityRetainedComponent.
     */
    public interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        @Override
        dagger.hilt.android.components.ActivityRetainedComponent build();
    }
}
