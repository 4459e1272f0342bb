package com.cyrizo.a101.app;

import javax.inject.Provider;

/**
 * Scope that lives across activity recreation and hands out activity component builders tied to
 * it.
 */
public final class ActivityRetainedComponent extends A101App_HiltComponents.ActivityRetainedC {
	public final ApplicationComponent applicationComponent;
	public final ActivityRetainedComponent self = this;
	public Provider<aq.a_2> dependencyProvider;

	public ActivityRetainedComponent(ApplicationComponent applicationComponent, AppModule appModule) {
		this.applicationComponent = applicationComponent;
		// Id 0 is the only binding this scope creates through ComponentProvider.
		Provider dv = new ComponentProvider(applicationComponent, this, 0);
		Object uninitialized = iq.a_2.c;
		// The wrap is skipped when the provider is already an iq.a_2, so it is never wrapped
		// twice.
		this.dependencyProvider = !(dv instanceof iq.a_2) ? new iq.a_2<>(dv) : dv;
	}

	@Override
	public aq.a_2 a() {
		// All calls go through the same wrapped provider built in the constructor.
		return dependencyProvider.get();
	}

	@Override
	public dq.a_2 b() {
		// Passes this.self so every activity component shares this retained parent.
		return new ActivityComponentBuilder(this.applicationComponent, this.self, null);
	}

	/**
	 * The id and the components are ignored; get always builds a new eq.d_2.
	 */
	public static final class ComponentProvider<T> implements Provider<T> {
		public ComponentProvider(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent, int id) {
		}

		@Override
		public T get() {
			return (T)new eq.d_2();
		}
	}
}
