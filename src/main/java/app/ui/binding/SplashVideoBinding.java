/*
 * Exposes the views of a screen that combines a video player, an animation, a lockable scroll view
 * and text. It also carries a nullable showFooter variable, whose setter a subclass implements and
 * whose stored value the getter returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.cyrizo.a101.app.utils.LockableScrollView;
import com.cyrizo.a101.app.utils.NestedScrollableHost;

public abstract class SplashVideoBinding extends BaseDataBinding {

    public final ConstraintLayout topLayout;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView ivReplay;
    public final AppCompatImageView iconThree;
    public final StyledPlayerView player;
    public final LottieAnimationView animation;
    public final LockableScrollView scrollView;
    public final AppCompatTextView description;
    public final AppCompatTextView footerView;


    public SplashVideoBinding(final Object bindingComponent, final View view, final int localFieldCount
        , final ConstraintLayout cls
        , final ConstraintLayout clTop
        , final AppCompatImageView ivIcon1
        , final AppCompatImageView ivIcon2
        , final AppCompatImageView ivIcon3
        , final NestedScrollableHost nestedScrollableHost
        , final StyledPlayerView player
        , final LottieAnimationView animation
        , final LockableScrollView scrollView
        , final AppCompatTextView titleView
        , final AppCompatTextView subtitleView
        , final AppCompatTextView footerView
        ) {
        // The fields are not filled by matching names: the base constructor runs first, then cls
        // is kept as topLayout, clTop as contentLayout, ivIcon2 as ivReplay and titleView as
        // description.
        super(bindingComponent, view, localFieldCount);
        this.topLayout = cls;
        this.contentLayout = clTop;
        this.iconOne = ivIcon1;
        this.ivReplay = ivIcon2;
        this.iconThree = ivIcon3;
        this.player = player;
        this.animation = animation;
        this.scrollView = scrollView;
        this.description = titleView;
        this.footerView = footerView;
    }
    public abstract void setShowFooter(@androidx.annotation.Nullable Boolean ShowFooter);

    /**
     * Backing field for the showFooter variable; being protected, subclasses write it, and it
     * stays null until assigned, so getShowFooter callers must handle null as well as true and
     * false.
     */
    protected Boolean mShowFooter;

    public Boolean getShowFooter() {
        return mShowFooter;
    }
}
