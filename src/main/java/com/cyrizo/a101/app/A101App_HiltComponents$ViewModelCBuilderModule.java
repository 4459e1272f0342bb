package com.cyrizo.a101.app;

/**
 * Binds the view-model builder to dagger.hilt.android.internal.builders.ViewModelComponentBuilder.
 */
interface A101App_HiltComponents$ViewModelCBuilderModule {
    abstract dagger.hilt.android.internal.builders.ViewModelComponentBuilder bind(A101App_HiltComponents$ViewModelC.Builder builder);
}
