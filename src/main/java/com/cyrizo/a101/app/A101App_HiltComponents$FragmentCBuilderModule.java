package com.cyrizo.a101.app;

/**
 * Binds the fragment builder to dagger.hilt.android.internal.builders.FragmentComponentBuilder.
 */
interface A101App_HiltComponents$FragmentCBuilderModule {
    abstract dagger.hilt.android.internal.builders.FragmentComponentBuilder bind(A101App_HiltComponents$FragmentC.Builder builder);
}
