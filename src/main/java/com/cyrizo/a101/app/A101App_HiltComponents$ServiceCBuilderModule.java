package com.cyrizo.a101.app;

/**
 * Binds the service builder to dagger.hilt.android.internal.builders.ServiceComponentBuilder.
 */
interface A101App_HiltComponents$ServiceCBuilderModule {
    abstract dagger.hilt.android.internal.builders.ServiceComponentBuilder bind(A101App_HiltComponents$ServiceC$Builder builder);
}
