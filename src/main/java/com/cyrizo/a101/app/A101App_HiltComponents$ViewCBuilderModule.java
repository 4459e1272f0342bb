package com.cyrizo.a101.app;

/**
 * Binds the view builder to dagger.hilt.android.internal.builders.ViewComponentBuilder.
 */
interface A101App_HiltComponents$ViewCBuilderModule {
    abstract dagger.hilt.android.internal.builders.ViewComponentBuilder bind(A101App_HiltComponents$ViewC$Builder builder);
}
