package com.cyrizo.a101.app;

import androidx.lifecycle.SavedStateHandle;

import com.google.android.gms.measurement.internal.p_2;

import java.util.Objects;

/**
 * Collects the saved-state handle and the lifecycle, then builds a view model component under the
 * retained parent.
 */
public final class ViewModelComponentBuilder implements A101App_HiltComponents.ViewModelC.Builder {
	public SavedStateHandle savedStateHandle;
	public aq.c_2 viewModelLifecycle;
	public final ApplicationComponent applicationComponent;
	public final ActivityRetainedComponent activityRetainedComponent;

	public ViewModelComponentBuilder(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent, AppModule appModule) {
		this.applicationComponent = applicationComponent;
		this.activityRetainedComponent = activityRetainedComponent;
	}

	@Override
	public bq.f_2 build() {
		// build fails when either setter was skipped; both values are required.
		p_2.d(this.savedStateHandle, SavedStateHandle.class);
		p_2.d(this.viewModelLifecycle, aq.c_2.class);
		// The trailing null is the module argument, which is not used.
		return new ViewModelComponentImpl(this.applicationComponent, this.activityRetainedComponent, this.savedStateHandle, this.viewModelLifecycle, null);
	}

	@Override
	public dq.f_2 savedStateHandle(SavedStateHandle savedStateHandle) {
		// Null is rejected at the setter, before build checks it again.
		this.savedStateHandle = Objects.requireNonNull(savedStateHandle);
		return this;
	}

	@Override
	public dq.f_2 viewModelLifecycle(aq.c_2 viewModelLifecycle) {
		// Same rule for the lifecycle: it must be non-null and set before build().
		this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
		return this;
	}
}
