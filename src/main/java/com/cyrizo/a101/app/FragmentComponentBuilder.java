/*
 * Collects the fragment for a new FragmentComponent and builds it under fixed application,
 * retained and activity parents; fragment must be called before build.
 */
package com.cyrizo.a101.app;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import java.util.Objects;

public final class FragmentComponentBuilder implements A101App_HiltComponents$FragmentC.Builder {
	public Fragment fragment;
	public final ApplicationComponent applicationComponent;
	public final ActivityRetainedComponent activityRetainedComponent;
	public final ActivityCImpl activityComponent;

	public FragmentComponentBuilder(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent, ActivityCImpl activityComponent, AppModule appModule) {
		this.applicationComponent = applicationComponent;
		this.activityRetainedComponent = activityRetainedComponent;
		this.activityComponent = activityComponent;
	}

	@Override
	public dagger.hilt.android.components.FragmentComponent build() {
		// Throws if fragment was never supplied, so a component is never built without one.
		Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
		return new FragmentComponent(this.applicationComponent, this.activityRetainedComponent, this.activityComponent, this.fragment);
	}

	@Override
	public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment) {
		// A null fragment throws a NullPointerException here; returning this allows chaining into
		// build.
		this.fragment = Objects.requireNonNull(fragment);
		return this;
	}
}
