package app.clicks;

import android.view.View;

/**
 * Click listener that forwards clicks to a {@link ClickCallback}
 * together with the callback id it was created with.
 */
public final class BindingClickListener
        implements android.view.View.OnClickListener{

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    public final ClickCallback callback;
    public final int callbackId;

    /**
     * callbackId lets one shared callback tell which binding produced the click; it is passed
     * unchanged on every click.
     */
    public BindingClickListener(ClickCallback callback, int callbackId) {
        this.callback = callback;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(callbackId, view);
    }

}
