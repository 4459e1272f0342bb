/*
 * Declares one body-less method that maps the view-with-fragment builder type onto its framework
 * builder type.
 */
package com.cyrizo.a101.app;

/**
 * Binds the view-with-fragment builder to dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder.
 */
interface A101App_HiltComponents$ViewWithFragmentCBuilderModule {
    abstract dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bind(A101App_HiltComponents$ViewWithFragmentC$Builder builder);
}
