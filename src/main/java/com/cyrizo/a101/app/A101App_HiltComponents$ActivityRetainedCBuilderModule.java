/*
 * Declares a single body-less method that maps the retained builder type onto its framework
 * builder type.
 */
package com.cyrizo.a101.app;

/**
 * Binds the retained-activity builder to dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder.
 */
interface A101App_HiltComponents$ActivityRetainedCBuilderModule {
    abstract dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bind(A101App_HiltComponents$ActivityRetainedC.Builder builder);
}
