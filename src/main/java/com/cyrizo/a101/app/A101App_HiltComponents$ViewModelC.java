/*
 * Declares the abstract view-model-scope component; its Builder takes a SavedStateHandle and a
 * ViewModelLifecycle before build() returns the ViewModelComponent.
 */
package com.cyrizo.a101.app;

import androidx.lifecycle.SavedStateHandle;

public abstract class A101App_HiltComponents$ViewModelC implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {

    public interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        @Override
        dagger.hilt.android.components.ViewModelComponent build();

        /**
         * SavedStateHandle holds the view model's saved key-value state, which survives process
         * recreation.
         */
        @Override
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle handles);

        @Override
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle);
    }
}
