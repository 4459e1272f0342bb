/*
 * Base Application that supplies the app-wide dependency component through componentManager and
 * injects the app once before normal startup. The supplier builds an ApplicationComponent from
 * this application's context and a new AppModule. onCreate casts that component to the injector
 * interface, injects this instance, and only then calls super.onCreate.
 */
package com.cyrizo.a101.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * Set to true before injecting, so a repeated onCreate call skips injection.
     */
    public boolean injected = false;

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return new ApplicationComponent(new ApplicationContextModule(BaseApplication.this), new AppModule());
                        }
                    });

    @Override
    public void onCreate() {
        if (!injected) {
            // Hilt injection into the Application
            injected = true;
            ((A101App_GeneratedInjector) generatedComponent()).injectA101App((A101App) this);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
