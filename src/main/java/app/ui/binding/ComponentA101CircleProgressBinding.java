/*
 * Holds the loading screen's views for a subclass, which passes them in layout order and
 * implements setTitle. Eleven views are kept as public fields, and the title is kept in a
 * protected field that getTitle reads. No binding logic runs in this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * Holds the views of the loading screen, which uses two shimmer containers and two progress bars.
 */
public abstract class ComponentA101CircleProgressBinding extends BaseDataBinding {
    /**
     * Filled from the rootLayout parameter, not from the root view passed to the base class; the
     * two arguments can be different views.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView logoImage;
    public final ProgressBar progressBar;
    public final ProgressBar secondProgressBar;
    /**
     * Written with the fully qualified name although RoundableLayout is imported; both refer to
     * the same type.
     */
    public final com.tistory.zladnrms.roundablelayout.RoundableLayout cardLayout;
    public final NestedScrollView scrollView;
    public final ShimmerFrameLayout shimmerLayout;
    public final ShimmerFrameLayout shimmerListLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;
    /**
     * This is the title variable, changed only through the setTitle implementation.
     */
    protected String title;

    /**
     * progressLayout and headerLayout are accepted to keep the parameter order but are not kept as
     * fields.
     */
    public ComponentA101CircleProgressBinding(
            Object bindingComponent,
            View root,
            int locid,
            ConstraintLayout progressLayout,
            RelativeLayout headerLayout,
            ConstraintLayout rootLayout,
            AppCompatImageView logoImage,
            ProgressBar progressBar,
            ProgressBar secondProgressBar,
            com.tistory.zladnrms.roundablelayout.RoundableLayout cardLayout,
            NestedScrollView scrollView,
            ShimmerFrameLayout shimmerLayout,
            ShimmerFrameLayout shimmerListLayout,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView footerText) {
        // locid is passed to ViewDataBinding as the count of observed local fields.
        super(bindingComponent, root, locid);
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.secondProgressBar = secondProgressBar;
        this.cardLayout = cardLayout;
        this.scrollView = scrollView;
        this.shimmerLayout = shimmerLayout;
        this.shimmerListLayout = shimmerListLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setTitle(String title);

    /**
     * Returns null until setTitle stores a value in title.
     */
    public String getTitle() {
        return title;
    }
}
