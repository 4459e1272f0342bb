/*
 * Adapter for the Android checked-change callback that passes each event, tagged with an integer
 * source id fixed at construction, to one Listener, which can use that id to tell buttons apart.
 */
package com.cyrizo.a101.generated.callback;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
  public final Listener mListener;

  public final int mSourceId;

  public OnCheckedChangeListener(Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
    // The listener is not checked for null, so a null passed to the constructor fails here on the
    // first event.
    this.mListener._internalCallbackOnCheckedChanged(this.mSourceId, callbackArg_0, callbackArg_1);
  }
  public interface Listener {
    void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
  }
}
