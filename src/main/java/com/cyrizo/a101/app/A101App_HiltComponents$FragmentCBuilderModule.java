package com.cyrizo.a101.app;

/**
 * Binds the fragment builder to dq.c_2.
 */
interface A101App_HiltComponents$FragmentCBuilderModule {
    abstract dq.c_2 bind(A101App_HiltComponents$FragmentC.Builder builder);
}
