package com.cyrizo.a101.app;

/**
 * Binds the view builder to dq.e_2.
 */
interface A101App_HiltComponents$ViewCBuilderModule {
    abstract dq.e_2 bind(A101App_HiltComponents$ViewC$Builder builder);
}
