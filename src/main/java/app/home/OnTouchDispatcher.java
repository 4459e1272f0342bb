/*
 * One touch listener class serves three owners, picked by the constructor: a HomeFragment, a
 * ShowContractFragment or a reel view holder. The kind set there selects the branch in onTouch,
 * and owner is cast back to the matching type. The home branch forwards release points to the
 * fragment's hit tests and consumes every event. The contract branch lets the parent intercept
 * only while the web view is unscrolled. The reel branch lets the view handle the event and
 * resumes playback that a touch paused.
 */
package app.home;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyrizo.a101.app.ui.common.components.home.A101HomePunchComponent;
import com.cyrizo.a101.app.ui.profile.personalinfo.fragment.ShowContractFragment;
import com.cyrizo.a101.app.ui.recipe.adapter.ReelsAdapter;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

import app.ui.binding.HomeBinding;
import app.ui.binding.WebContentBinding;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.ExoPlayer;

public final class OnTouchDispatcher implements View.OnTouchListener {
    /**
     * 0 is the home fragment, 1 the contract fragment, and any other value the reel holder; the
     * constructor used fixes it.
     */
    public final int kind;
    /**
     * Held as Object and cast in onTouch; it must match kind, or the cast throws.
     */
    public final Object owner;
    
    public OnTouchDispatcher(HomeFragment fragment) {
        this.owner = fragment;
        kind = 0;
    }
    
    public OnTouchDispatcher(ShowContractFragment fragment) {
        this.owner = fragment;
        kind = 1;
    }

    public OnTouchDispatcher(ReelsAdapter.ReelViewHolder reelViewHolder) {
        this.owner = reelViewHolder;
        kind = 2;
    }
    

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0: {
                HomeFragment homeFragment = (HomeFragment) owner;
                // Static field read that triggers class initialization
                int staticInit = HomeFragment.STATIC_INIT;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Action 1 is MotionEvent.ACTION_UP, so the hit tests run only when the finger
                // lifts; down and move events are still consumed below.
                if (motionEvent.getAction() == 1) {
                    // Coordinates are truncated to ints, so 120.7 becomes 120 before the hit
                    // tests.
                    int x = (int) motionEvent.getX();
                    int y = (int) motionEvent.getY();
                    // Each view from the home binding is null-checked and then passed with the
                    // point to performClickIfInside. The checks do not stop at the first match, so
                    // every listed view is tried.
                    A101HomePunchComponent chart1 = ((HomeBinding) homeFragment.getDataBinding()).chart1;
                    Intrinsics.checkNotNullExpressionValue(chart1, "dataBinding.chart1");
                    homeFragment.performClickIfInside(x, y, chart1);
                    A101HomePunchComponent chart2 = ((HomeBinding) homeFragment.getDataBinding()).chart2;
                    Intrinsics.checkNotNullExpressionValue(chart2, "dataBinding.chart2");
                    homeFragment.performClickIfInside(x, y, chart2);
                    A101HomePunchComponent chart3 = ((HomeBinding) homeFragment.getDataBinding()).chart3;
                    Intrinsics.checkNotNullExpressionValue(chart3, "dataBinding.chart3");
                    homeFragment.performClickIfInside(x, y, chart3);
                    A101HomePunchComponent chart4 = ((HomeBinding) homeFragment.getDataBinding()).chart4;
                    Intrinsics.checkNotNullExpressionValue(chart4, "dataBinding.chart4");
                    homeFragment.performClickIfInside(x, y, chart4);
                    TextView tvCost = ((HomeBinding) homeFragment.getDataBinding()).textThree;
                    Intrinsics.checkNotNullExpressionValue(tvCost, "dataBinding.tvCost");
                    homeFragment.performClickIfInside(x, y, tvCost);
                    // The account, shopping, spend and login views are tested only when isLoggedIn
                    // is false.
                    if (!homeFragment.isLoggedIn) {
                        RoundableLayout rlCreateAccount = ((HomeBinding) homeFragment.getDataBinding()).rlCreateAccount;
                        Intrinsics.checkNotNullExpressionValue(rlCreateAccount, "dataBinding.rlCreateAccount");
                        homeFragment.performClickIfInside(x, y, rlCreateAccount);
                        RoundableLayout rlShopping = ((HomeBinding) homeFragment.getDataBinding()).rlShopping;
                        Intrinsics.checkNotNullExpressionValue(rlShopping, "dataBinding.rlShopping");
                        homeFragment.performClickIfInside(x, y, rlShopping);
                        RoundableLayout rlSpend = ((HomeBinding) homeFragment.getDataBinding()).rlSpend;
                        Intrinsics.checkNotNullExpressionValue(rlSpend, "dataBinding.rlSpend");
                        homeFragment.performClickIfInside(x, y, rlSpend);
                        TextView tvLogin = ((HomeBinding) homeFragment.getDataBinding()).textSix;
                        Intrinsics.checkNotNullExpressionValue(tvLogin, "dataBinding.tvLogin");
                        homeFragment.performClickIfInside(x, y, tvLogin);
                    }
                }
                // Returning true marks every event as consumed, so the view's own handling never
                // runs.
                return true;
            }
            case 1: {
                ShowContractFragment contractFragment = (ShowContractFragment) owner;
                // Static field read that triggers class initialization
                int staticInit = ShowContractFragment.STATIC_INIT;
                Intrinsics.checkNotNullParameter(contractFragment, "this$0");
                // A binding that was never set throws Kotlin's uninitialized-property error
                // instead of a NullPointerException.
                WebContentBinding binding = contractFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // At scrollY 0 the parent may intercept the gesture, for example to scroll itself.
                // Once the web view has scrolled, the parent is kept out so the web view keeps the
                // gesture.
                if (binding.webView.getScrollY() == 0) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The view handles the event itself, and returning true reports it as consumed.
                view.onTouchEvent(motionEvent);
                return true;
            }
            default: {
                ReelsAdapter.ReelViewHolder reelViewHolder = (ReelsAdapter.ReelViewHolder) owner;
                // Static field read that triggers class initialization
                int staticInit = ReelsAdapter.ReelViewHolder.STATIC_INIT;
                Intrinsics.checkNotNullParameter(reelViewHolder, "this$0");
                // The view handles the event first; returning false below leaves the event
                // unconsumed by this listener.
                view.onTouchEvent(motionEvent);
                // On release, playback resumes only if a touch paused it. Clearing the flag stops
                // a later release from calling play again.
                if (motionEvent.getAction() == 1 && reelViewHolder.pausedByTouch) {
                    ExoPlayer exoPlayer = reelViewHolder.exoPlayer;
                    if (exoPlayer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                        throw null;
                    }
                    exoPlayer.play();
                    reelViewHolder.pausedByTouch = false;
                }
                return false;
            }
        }
    }
}
