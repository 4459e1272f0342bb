/*
 * Declares the player view and the three values that a video binding feeds into it. The setters
 * are left to the subclass, and the getters return the stored fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.videoplayer.CyrizoVideoPlayer;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.activity.VideoActivity;

public abstract class VideoPlayerBindingBase extends BaseDataBinding {
  public final CyrizoVideoPlayer player;

  /**
   * All three start null; VideoPlayerBinding's setters store them and set dirty bits, so the next
   * binding pass hands them to the player.
   */
  protected CyrizoVideoPlayer.VideoPlayerListener mListener;

  protected VideoActivity mActivity;

  protected String mVideoUrl;

  public VideoPlayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CyrizoVideoPlayer player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.player = player;
  }

  public abstract void setListener(CyrizoVideoPlayer.VideoPlayerListener listener);

  public abstract void setActivity(VideoActivity activity);

  public abstract void setVideoUrl(String videoUrl);

    public CyrizoVideoPlayer.VideoPlayerListener getListener() {
        return mListener;
    }

    public VideoActivity getActivity() {
        return mActivity;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }
}
