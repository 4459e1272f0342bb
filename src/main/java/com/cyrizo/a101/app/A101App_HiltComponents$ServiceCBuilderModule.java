package com.cyrizo.a101.app;

/**
 * Binds the service builder to dq.d_2.
 */
interface A101App_HiltComponents$ServiceCBuilderModule {
    abstract dq.d_2 bind(A101App_HiltComponents$ServiceC$Builder builder);
}
