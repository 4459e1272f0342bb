package com.cyrizo.a101.app;

/**
 * Component that lives across activity recreation and is the parent of the activity component.
 */
public abstract class A101App_HiltComponents$ActivityRetainedC implements bq.b_2, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, hq.a_2 {

    public interface Builder extends dq.b_2 {
        @Override
        bq.b_2 build();
    }
}
