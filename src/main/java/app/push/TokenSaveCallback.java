/*
 * Wraps a downstream error callback so that a successful result, signalled by a null throwable,
 * first stores the push token as the owner's pending token. Errors leave the stored token
 * untouched. Both outcomes are passed on when a downstream callback exists.
 */
package app.push;

import app.result2.ErrorCallback;

public final class TokenSaveCallback implements ErrorCallback {
    public final PushTokenHolder owner;
    public final String pushToken;
    public final ErrorCallback callback;

    public TokenSaveCallback(PushTokenHolder owner, String pushToken, ErrorCallback callback) {
        this.owner = owner;
        this.pushToken = pushToken;
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable th) {
        PushTokenHolder owner = this.owner;
        String pushToken = this.pushToken;
        ErrorCallback callback = this.callback;
        if (th == null) {
            owner.pendingToken.set(pushToken);
        }
        if (callback != null) {
            callback.onError(th);
        }
    }
}
