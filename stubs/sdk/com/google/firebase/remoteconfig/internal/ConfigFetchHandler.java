package com.google.firebase.remoteconfig.internal;

/** Stand-in for Firebase Remote Config's fetch handler (not served): the fetch answer and the retry back-off steps. */
public class ConfigFetchHandler {
    /** Minutes to wait before the next fetch after each failed one, doubling each time. */
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    /** One fetch's answer: whether the backend had newer values, and the values fetched. */
    public static class FetchResponse {
        public static final int BACKEND_UPDATES_FETCHED = 0;
        public static final int BACKEND_HAS_NO_UPDATES = 1;
        public static final int LOCAL_STORAGE_USED = 2;

        private final int status;
        private final ConfigContainer fetchedConfigs;

        public FetchResponse(int status, ConfigContainer fetchedConfigs) {
            this.status = status;
            this.fetchedConfigs = fetchedConfigs;
        }

        public int getStatus() {
            return status;
        }

        public ConfigContainer getFetchedConfigs() {
            return fetchedConfigs;
        }
    }
}
