package com.cyrizo.a101.app;

/**
 * Binds the activity builder to the dq.a_2 type so it can be requested through that type.
 */
interface A101App_HiltComponents$ActivityCBuilderModule {
    abstract dq.a_2 bind(A101App_HiltComponents$ActivityC.Builder builder);
}
