package com.cyrizo.a101.app;

import androidx.lifecycle.SavedStateHandle;

/**
 * View-model component. Each build receives a SavedStateHandle and a lifecycle.
 */
public abstract class A101App_HiltComponents$ViewModelC implements bq.f_2, eq.c_2.b_2, hq.a_2 {

    public interface Builder extends dq.f_2 {
        @Override
        bq.f_2 build();

        @Override
        dq.f_2 savedStateHandle(SavedStateHandle handles);

        @Override
        dq.f_2 viewModelLifecycle(aq.c_2 lifecycle);
    }
}
