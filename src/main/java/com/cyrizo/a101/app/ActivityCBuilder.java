/*
 * Holds the two parent components, accepts an activity, and then creates an ActivityCImpl from all
 * three. activity(...) must be called before build().
 */
package com.cyrizo.a101.app;

import android.app.Activity;

import dagger.internal.Preconditions;

import java.util.Objects;

public final class ActivityCBuilder implements A101App_HiltComponents$ActivityC.Builder {
    public Activity activity;
    public final ActivityRetainedComponent activityRetainedCImpl;
    public final ApplicationComponent singletonCImpl;

    /**
     * Stores both parents; the activity arrives later through activity(...).
     */
    public ActivityCBuilder(ApplicationComponent singletonCImpl, ActivityRetainedComponent activityRetainedCImpl, AppModule appModule) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity) {
        // Rejects null immediately, so a bad argument fails here instead of at build().
        Objects.requireNonNull(activity);
        this.activity = activity;
        return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
        // Throws if activity(...) was never called. Each build creates a new ActivityCImpl that
        // shares the same parents.
        Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        return new ActivityCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.activity);
    }
}
