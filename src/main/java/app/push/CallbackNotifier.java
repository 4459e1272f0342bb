/*
 * Runnable that delivers one result to an optional error callback. Type 0 calls it with null; any
 * other type calls it with an IllegalArgumentException about a missing message id. A null callback
 * makes run do nothing.
 */
package app.push;

import app.result2.ErrorCallback;

public final class CallbackNotifier implements Runnable {
    // 0: report success; otherwise report a missing message id
    public final int type;
    public final ErrorCallback callback;

    public CallbackNotifier(ErrorCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ErrorCallback errorCallback = this.callback;
                if (errorCallback != null) {
                    // Null is the success signal, as TokenSaveCallback also treats it.
                    errorCallback.onError(null);
                    return;
                }
                return;
            default:
                ErrorCallback errorCallback2 = this.callback;
                if (errorCallback2 != null) {
                    errorCallback2.onError(new IllegalArgumentException("No messageId found!"));
                    return;
                }
                return;
        }
    }
}
