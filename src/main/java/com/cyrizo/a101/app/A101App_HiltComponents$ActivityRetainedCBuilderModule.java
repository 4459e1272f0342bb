package com.cyrizo.a101.app;

/**
 * Binds the retained-activity builder to dq.b_2.
 */
interface A101App_HiltComponents$ActivityRetainedCBuilderModule {
    abstract dq.b_2 bind(A101App_HiltComponents$ActivityRetainedC.Builder builder);
}
