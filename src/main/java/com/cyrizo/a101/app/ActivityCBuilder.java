package com.cyrizo.a101.app;

import android.app.Activity;

import com.google.android.gms.measurement.internal.p_2;

import java.util.Objects;

/**
 * Collects the activity for a single ActivityCImpl. The AppModule argument is accepted but not
 * stored.
 */
public final class ActivityCBuilder implements A101App_HiltComponents$ActivityC.Builder {
    public Activity activity;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    public final SingletonCImpl singletonCImpl;

    public ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, AppModule appModule) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public dq.a_2 activity(Activity activity) {
        // A null activity is rejected as soon as it is set, not later at build time.
        Objects.requireNonNull(activity);
        this.activity = activity;
        return this;
    }

    @Override
    public bq.a_2 build() {
        // Checks that activity() was called before the component is built.
        p_2.d(this.activity, Activity.class);
        return new ActivityCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.activity);
    }
}
