/*
 * Base binding that exposes the ExoPlayer PlayerView from its layout and binds no variables of its
 * own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerBindingBase extends BaseDataBinding {
  public final PlayerView playerView;

  public PlayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }
}
