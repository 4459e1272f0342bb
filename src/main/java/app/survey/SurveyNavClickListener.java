/*
 * Handles forward and back taps on a SurveyActivity's pager. Going forward from the last page, or
 * when viewModelLazy is null, does one of three things: it posts the adapter's questions, opens
 * HomeActivity on a cleared task when the view model reports a login origin, or finishes with
 * RESULT_OK.
 */
package app.survey;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.SurveyPagerBinding;
import androidx.core.os.BundleKt;

import com.cyrizo.a101.app.ui.home.HomeActivity;
import com.cyrizo.a101.app.ui.survey.activity.SurveyActivity;

import kotlin.jvm.internal.Intrinsics;

import navigation.Navigator;

import kotlin.Pair;

// Mode 0 moves to the next page or finishes the survey; any other mode moves back a page
public final class SurveyNavClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch and is fixed at construction.
     */
    public final int mode;
    public final SurveyActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SurveyActivity this_ = this.activity;
                int index = SurveyActivity.INITIAL_INDEX;

                // With three items and the pager on item 2, 2 + 1 >= 3 takes the finishing path.
                // On item 1 the pager just advances.
                if (this_.viewModelLazy == null
                        || ((SurveyPagerBinding) this_.getBinding()).pager.getCurrentItem() + 1 >= this_.getAdapter().getItemCount()) {
                    Boolean openHome = null;
                    // While isLoading is true the questions are posted and the screen stays open.
                    if (this_.getViewModel().isLoading()) {
                        this_.getViewModel().postSurvey(this_.getAdapter().getQuestions());
                        return;
                    }

                    openHome = this_.getViewModel().isFromLogin();
                    // areEqual treats null like false, so only an explicit TRUE opens
                    // HomeActivity.
                    if (!Intrinsics.areEqual(openHome, Boolean.TRUE)) {
                        // -1 is Activity.RESULT_OK, which is handed back to the screen that
                        // started this one.
                        this_.setResult(-1, new Intent());
                        this_.finish();
                        return;
                    }

                    Navigator.NavigatorBuilder builder = new Navigator.NavigatorBuilder(this_, HomeActivity.class);
                    builder.clearTask = true;

                    // The current value of the loading live data travels to HomeActivity as
                    // ARG_NEW_USER.
                    Pair[] extras = new Pair[] {
                            new Pair<>("ARG_NEW_USER", this_.getViewModel().getLoadingLiveData().get())
                    };
                    builder.setExtras(BundleKt.bundleOf(extras));
                    builder.build().start();
                    return;
                }

                ViewPager2 pager = ((SurveyPagerBinding) this_.getBinding()).pager;
                index = pager.getCurrentItem() + 1;
                pager.setCurrentItem(index);
                return;
            }
            default: {
                SurveyActivity this_ = this.activity;
                int index = SurveyActivity.INITIAL_INDEX;
                if (this_.viewModelLazy == null) return;

                var pager = ((SurveyPagerBinding) this_.getBinding()).pager;
                // Going back is skipped only when the current item plus one exceeds the adapter's
                // count.
                if (pager.getCurrentItem() + 1 > this_.getAdapter().getItemCount()) {
                    return;
                }

                index = pager.getCurrentItem() - 1;
                // On item 0 this asks for -1, which ViewPager2 clamps to the first page.
                pager.setCurrentItem(index);
            }
        }
    }

    public SurveyNavClickListener(SurveyActivity surveyActivity, int mode) {
        this.mode = mode;
        activity = surveyActivity;
    }
}
