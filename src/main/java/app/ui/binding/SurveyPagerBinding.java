/*
 * Gives typed access to a survey screen's page indicator container, pager frame, title, subtitle
 * and ViewPager2, along with a survey view-model variable whose setter a subclass provides.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrizo.a101.app.ui.survey.viewmodel.SurveyViewModel;

public abstract class SurveyPagerBinding extends BaseDataBinding {

    public final LinearLayout llIndicatorContainer;
    public final FrameLayout pagerFrame;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final ViewPager2 pager;


    public SurveyPagerBinding(final Object bindingComponent, final View view, final int localFieldCount
        , final LinearLayout container
        , final FrameLayout pagerFrame
        , final AppCompatTextView titleView
        , final AppCompatTextView subtitleView
        , final ViewPager2 pager
        ) {
        // The base constructor runs first, then the five views are stored, with the container
        // parameter kept as llIndicatorContainer.
        super(bindingComponent, view, localFieldCount);
        this.llIndicatorContainer = container;
        this.pagerFrame = pagerFrame;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.pager = pager;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable SurveyViewModel ViewModel);

    protected SurveyViewModel mViewModel;

    /**
     * Returns the same object as the public llIndicatorContainer field, for callers that use
     * getter syntax.
     */
    public LinearLayout getLlIndicatorContainer() {
        return llIndicatorContainer;
    }

    /**
     * Returns null until a subclass assigns mViewModel.
     */
    public SurveyViewModel getViewModel() {
        return mViewModel;
    }
}
