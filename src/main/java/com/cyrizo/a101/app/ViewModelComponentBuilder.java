/*
 * Collects a SavedStateHandle and a ViewModelLifecycle, then builds a ViewModelComponentImpl under
 * the stored application and retained parents. Both setters must run before build, in either
 * order.
 */
package com.cyrizo.a101.app;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Preconditions;

import java.util.Objects;

public final class ViewModelComponentBuilder implements A101App_HiltComponents$ViewModelC.Builder {
	public SavedStateHandle savedStateHandle;
	public dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;
	public final ApplicationComponent applicationComponent;
	public final ActivityRetainedComponent activityRetainedComponent;

	public ViewModelComponentBuilder(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent, AppModule appModule) {
		this.applicationComponent = applicationComponent;
		this.activityRetainedComponent = activityRetainedComponent;
	}

	@Override
	public dagger.hilt.android.components.ViewModelComponent build() {
		// Each check throws if its setter was never called; since the setters reject null, these
		// checks catch only a missing call.
		Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
		Preconditions.checkBuilderRequirement(this.viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
		// The trailing null fills the module slot, which this builder never stores.
		return new ViewModelComponentImpl(this.applicationComponent, this.activityRetainedComponent, this.savedStateHandle, this.viewModelLifecycle, null);
	}

	@Override
	public dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
		// A null handle throws a NullPointerException; a later call replaces the stored value, so
		// build uses the last handle given.
		this.savedStateHandle = Objects.requireNonNull(savedStateHandle);
		return this;
	}

	@Override
	public dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
		this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
		return this;
	}
}
