package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

/** Stand-in for Firebase Remote Config's config cache: the task of the cached container. */
public class ConfigCacheClient {
    public Task<ConfigContainer> cachedContainerTask;
}
