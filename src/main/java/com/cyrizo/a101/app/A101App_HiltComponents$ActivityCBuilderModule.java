package com.cyrizo.a101.app;

/**
 * Binds the activity builder to the dagger.hilt.android.internal.builders.ActivityComponentBuilder type so it can be requested through that type.
 */
interface A101App_HiltComponents$ActivityCBuilderModule {
    abstract dagger.hilt.android.internal.builders.ActivityComponentBuilder bind(A101App_HiltComponents$ActivityC.Builder builder);
}
