/*
 * Keeps one shared manager for AR callbacks, created lazily on the first getInstance call. It also
 * defines the entry type that wraps each registered callback, so entries can be compared by the
 * callback they hold.
 */
package location.callback;

import com.huawei.location.base.activity.callback.ARCallback;

import manager.CallbackManager;

/**
 * AR callback interface management
 *
 */
public class ARCallbackManager<ARCallBackInfo> extends CallbackManager {
    public static volatile ARCallbackManager instance = null;
    public static final byte[] lock = new byte[0];

    public static ARCallbackManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager, and volatile makes the finished instance visible to
                // other threads.
                if (instance == null) {
                    instance = new ARCallbackManager();
                }
            }
        }
        return instance;
    }

    @Override
    public String getName() {
        return "ARCallbackManager";
    }

    public static class CallbackEntry extends BaseCallbackInfo {
        public ARCallback callback;

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj instanceof CallbackEntry) {
                CallbackEntry f = (CallbackEntry) obj;
                // Two entries match when their callbacks are equal; otherwise the base class
                // comparison decides.
                if (callback.equals(f.callback)) {
                    return true;
                }
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }
    }
}
