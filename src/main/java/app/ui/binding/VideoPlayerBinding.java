/*
 * Binds a video player view to a listener, an activity and a video URL. Each setter sets its dirty
 * bit and requests a rebind, and executeBindings then starts playback with the current URL and
 * attaches the listener and activity. Only the root and the player are located, both through their
 * tags, since no id map is passed.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.videoplayer.CyrizoVideoPlayer;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.activity.VideoActivity;

import ui.support.ListUtils;

public class VideoPlayerBinding extends VideoPlayerBindingBase  {

    /**
     * Bits: 0x1 means the listener was set, 0x2 the activity, 0x4 the URL and 0x8 the first full
     * bind.
     */
    public long mDirtyFlags = -1L;

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CyrizoVideoPlayer) bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.player.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // With only the full-bind bit set, the first pass enters the playback block but
                // does nothing unless a URL that passes the check has already been stored.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CyrizoVideoPlayer.VideoPlayerListener listener = mListener;
        VideoActivity activity = mActivity;
        String videoUrl = mVideoUrl;
        // 0xf matches any bit, so any pending change reruns the whole block. Example: setVideoUrl
        // and then setListener before a pass gives 0x5 and one playVideo call, while setListener
        // after a pass gives 0x1 and playVideo runs again with the same URL.
        if ((dirtyFlags & 0xfL) != 0L) {
            CyrizoVideoPlayer videoPlayer = this.player;
            // the player is only set up once a video URL is present
            if (ListUtils.hasValue(videoUrl)) {
                CyrizoVideoPlayer.Companion.playVideo(videoPlayer, videoUrl);
                // When the URL check fails, no listener, activity or controller setting is applied
                // on that pass, so any values the player already holds stay in place.
                videoPlayer.videoPlayerListener = listener;
                videoPlayer.setActivity(activity);
                videoPlayer.setControllerEnabled(Boolean.TRUE);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public  void setListener(com.cyrizo.a101.app.ui.common.components.videoplayer.CyrizoVideoPlayer.VideoPlayerListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public  void setActivity(com.cyrizo.a101.app.ui.home.fragments.campaigns.activity.VideoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public  void setVideoUrl(String VideoUrl) {
        this.mVideoUrl = VideoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
