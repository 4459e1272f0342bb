/*
 * Contract for accepting an error callback to register with an implementation.
 */
package app.callback;

import app.result2.ErrorCallback;

public interface CallbackRegistrar {
    void register(ErrorCallback errorCallback);
}
