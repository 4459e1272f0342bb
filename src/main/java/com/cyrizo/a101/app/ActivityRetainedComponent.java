package com.cyrizo.a101.app;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Scope that lives across activity recreation and hands out activity component builders tied to
 * it.
 */
public final class ActivityRetainedComponent extends A101App_HiltComponents$ActivityRetainedC {
	public final ApplicationComponent applicationComponent;
	public final ActivityRetainedComponent self = this;
	public Provider<dagger.hilt.android.ActivityRetainedLifecycle> dependencyProvider;

	public ActivityRetainedComponent(ApplicationComponent applicationComponent, AppModule appModule) {
		this.applicationComponent = applicationComponent;
		// Id 0 is the only binding this scope creates through ComponentProvider.
		Provider dv = new ComponentProvider(applicationComponent, this, 0);
		// The wrap is skipped when the provider is already a DoubleCheck, so it is never wrapped
		// twice.
		this.dependencyProvider = !(dv instanceof DoubleCheck) ? DoubleCheck.provider(dv) : dv;
	}

	@Override
	public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
		// All calls go through the same wrapped provider built in the constructor.
		return dependencyProvider.get();
	}

	@Override
	public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
		// Passes this.self so every activity component shares this retained parent.
		return new ActivityCBuilder(this.applicationComponent, this.self, null);
	}

	/**
	 * The id and the components are ignored; get always builds a new RetainedLifecycleImpl.
	 */
	public static final class ComponentProvider<T> implements Provider<T> {
		public ComponentProvider(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent, int id) {
		}

		@Override
		public T get() {
			return (T)new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
		}
	}
}
