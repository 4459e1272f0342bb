/*
 * Adapter for View.OnClickListener that passes every click, together with the integer source id
 * fixed at construction, to one Listener, which can dispatch on that id.
 */
package com.cyrizo.a101.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
  public final Listener mListener;

  public final int mSourceId;

  public OnClickListener(Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onClick(android.view.View callbackArg_0) {
    this.mListener._internalCallbackOnClick(this.mSourceId, callbackArg_0);
  }
  public interface Listener {
    void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
  }
}
