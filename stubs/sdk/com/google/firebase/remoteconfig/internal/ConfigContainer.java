package com.google.firebase.remoteconfig.internal;

import java.util.Map;

/** Stand-in for Firebase Remote Config's fetched-config holder: the values it carries. */
public class ConfigContainer {
    /**
     * The configs are a Map here; the library keeps them as JSON.
     */
    public final Map<String, String> configs;

    public ConfigContainer(Map<String, String> configs) {
        this.configs = configs;
    }
}
