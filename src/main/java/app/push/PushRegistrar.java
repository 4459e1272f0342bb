/*
 * Push messaging contract: initialize with an analytics listener, handle incoming intents and
 * request a token, reporting outcomes through an error callback.
 */
package app.push;

import android.content.Intent;
import app.result2.ErrorCallback;
import events.AnalyticsListener;

public interface PushRegistrar {
    void handleIntent(Intent intent, ErrorCallback callback);

    void initialize(AnalyticsListener analyticsListener);

    void requestToken(String token, ErrorCallback callback);
}
