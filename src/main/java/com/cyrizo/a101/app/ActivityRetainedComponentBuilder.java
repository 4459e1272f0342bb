/*
 * Builds an ActivityRetainedComponent under the stored ApplicationComponent; the AppModule
 * argument is never kept, and build passes null in its place.
 */
package com.cyrizo.a101.app;

public final class ActivityRetainedComponentBuilder implements A101App_HiltComponents$ActivityRetainedC.Builder {
	public final ApplicationComponent applicationComponent;

	public ActivityRetainedComponentBuilder(ApplicationComponent applicationComponent, AppModule appModule) {
		this.applicationComponent = applicationComponent;
	}

	@Override
	public dagger.hilt.android.components.ActivityRetainedComponent build() {
		return new ActivityRetainedComponent(this.applicationComponent, null);
	}
}
