package com.cyrizo.a101.app;

/**
 * Binds the view-model builder to dq.f_2.
 */
interface A101App_HiltComponents$ViewModelCBuilderModule {
    abstract dq.f_2 bind(A101App_HiltComponents$ViewModelC.Builder builder);
}
