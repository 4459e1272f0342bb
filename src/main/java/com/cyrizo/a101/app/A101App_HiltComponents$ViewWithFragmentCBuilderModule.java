package com.cyrizo.a101.app;

/**
 * Binds the view-with-fragment builder to dq.g_2.
 */
interface A101App_HiltComponents$ViewWithFragmentCBuilderModule {
    abstract dq.g_2 bind(A101App_HiltComponents$ViewWithFragmentC$Builder builder);
}
