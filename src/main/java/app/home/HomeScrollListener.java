/*
 * Drives pull-to-refresh and campaign impression reporting on the home screen from two scroll
 * callbacks. An over-scroll past a threshold reloads main data and campaigns. For logged-in users
 * it also replays the animations and reloads the survey rate and balance. Two flags on the main
 * view model keep this to once per pull. Every scroll change reports campaigns whose views are
 * fully visible and marks each one so later scrolls skip it.
 */
package app.home;

import android.graphics.Rect;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import app.dialog.ViewUtils;
import app.ui.binding.HomeBinding;
import com.cyrizo.a101.app.ui.home.HomeViewModel;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem;
import com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel;
import com.xw.repo.widget.BounceScrollView;

import kotlinx.coroutines.BuildersKt;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class HomeScrollListener implements BounceScrollView.OnOverScrollListener, NestedScrollView.OnScrollChangeListener {

    public final HomeFragment fragment;

    @Override
    public void onOverScrolling(boolean pullToZoomSelf, int i) {
        HomeFragment this$0 = fragment;
        int i2 = HomeFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A refresh needs canRefresh true, no refresh running and a value of at least 170:
        // callbacks of 120, 175 and 190 start it at 175, and the 190 call then finds canRefresh
        // false.
        if (i >= 170 && !this$0.getMainViewModel().isRefreshing && this$0.getMainViewModel().canRefresh) {
            // Both flags are flipped before any work, so later callbacks during the same pull fall
            // through to the reset check below.
            this$0.getMainViewModel().isRefreshing = true;
            this$0.getMainViewModel().canRefresh = false;
            LottieAnimationView pullToRefreshLottie = ((HomeBinding) this$0.getBinding()).pullToRefreshLottie;
            Intrinsics.checkNotNullExpressionValue(pullToRefreshLottie, "dataBinding.pullToRefreshLottie");
            ViewUtils.hide(pullToRefreshLottie);
            // Only logged-in users get the loading animation, survey rate, balance and chart
            // animations; main data and campaigns reload for everyone.
            if (this$0.isLoggedIn) {
                LottieAnimationView animationView = ((HomeBinding) this$0.getBinding()).animationView;
                Intrinsics.checkNotNullExpressionValue(animationView, "dataBinding.animationView");
                ViewUtils.show(animationView);
                ((HomeBinding) this$0.getBinding()).animationView.playAnimation();
                this$0.getHomeViewModel().fetchSurveyRate();
                this$0.getMainViewModel().loadBalance();
                ((HomeBinding) this$0.getBinding()).chart1.startAnimation();
                ((HomeBinding) this$0.getBinding()).chart2.startAnimation();
                ((HomeBinding) this$0.getBinding()).chart3.startAnimation();
                ((HomeBinding) this$0.getBinding()).chart4.startAnimation();
            }
            this$0.getMainViewModel().loadData();
            this$0.getHomeViewModel().getCampaigns();
            MainViewModel mainViewModel = this$0.getMainViewModel();
            Objects.requireNonNull(mainViewModel);
            // The coroutine runs in the main view model's viewModelScope, so it is cancelled if
            // that view model is cleared; launch returns without waiting for it.
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(mainViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshCoroutine(mainViewModel, null));
            return;
        }
        // Only an over-scroll of exactly 0 rearms refresh for the next pull; this listener never
        // clears isRefreshing.
        if (i == 0) {
            this$0.getMainViewModel().canRefresh = true;
        }
    }

    /**
     * Ignores the scroll offsets; impressions depend only on what is visible at the moment of the
     * call.
     */
    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        HomeFragment this$0 = fragment;
        int i = HomeFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CampaignItem value;
        Integer valueOf;
        // One Rect is reused, and each getLocalVisibleRect call overwrites it, so every height
        // check reads the view that was just tested.
        Rect rect = new Rect();
        // The component counts only when fully visible: 300 of 300 visible pixels passes, while
        // 250 of 300 does not.
        if (((HomeBinding) this$0.getBinding()).campaignsComponent.getLocalVisibleRect(rect) && rect.height() >= ((HomeBinding) this$0.getBinding()).campaignsComponent.getHeight()) {
            value = this$0.getMainViewModel().getCampaign().get();
            // A campaign with no item id is never reported.
            if ((value != null ? value.getItemId() : null) != null) {
                value = this$0.getMainViewModel().getCampaign().get();
                if (value != null && !value.getIsEventSentBefore()) {
                    HomeViewModel homeViewModel = this$0.getHomeViewModel();
                    value = this$0.getMainViewModel().getCampaign().get();
                    Intrinsics.checkNotNull(value);
                    homeViewModel.addShownCampaign(value);
                    value = this$0.getMainViewModel().getCampaign().get();
                    if (value != null) {
                        value.setIsEventSentBefore(true);
                    }
                }
            }
        }
        RecyclerView.Adapter adapter = ((HomeBinding) this$0.getBinding()).recyclerView.getAdapter();
        // A missing adapter gives null and skips the loop; an empty adapter skips it through the
        // count check.
        valueOf = adapter != null ? Integer.valueOf(adapter.getItemCount()) : null;
        if (valueOf != null) {
            adapter = ((HomeBinding) this$0.getBinding()).recyclerView.getAdapter();
            valueOf = adapter != null ? Integer.valueOf(adapter.getItemCount()) : null;
            Intrinsics.checkNotNull(valueOf);
            if (valueOf.intValue() > 0) {
                adapter = ((HomeBinding) this$0.getBinding()).recyclerView.getAdapter();
                valueOf = adapter != null ? Integer.valueOf(adapter.getItemCount()) : null;
                Intrinsics.checkNotNull(valueOf);
                int intValue = valueOf.intValue();
                for (int index = 0; index < intValue; index++) {
                    // Positions that are not laid out give a null holder, so only rows on screen
                    // are tested.
                    RecyclerView.ViewHolder viewHolder = ((HomeBinding) this$0.getBinding()).recyclerView.findViewHolderForAdapterPosition(index);
                    View findViewByPosition = viewHolder != null ? viewHolder.itemView : null;
                    CampaignItem item = this$0.campaignAdapter.getItems().get(index);
                    if ((findViewByPosition != null) && findViewByPosition.getLocalVisibleRect(rect)) {
                        // Uses the same full-visibility rule plus the per-item flag, so an item is
                        // reported once for as long as its flag stays set.
                        if ((item != null) && findViewByPosition.getLocalVisibleRect(rect) && rect.height() >= findViewByPosition.getHeight() && !item.getIsEventSentBefore()) {
                            this$0.getHomeViewModel().addShownCampaign(item);
                            item.setIsEventSentBefore(true);
                        }
                    }
                }
            }
        }
    }
    public HomeScrollListener(HomeFragment function, int i) {
        fragment = function;
    }
}
