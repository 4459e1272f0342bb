/*
 * Toggles a reel card between collapsed and expanded on each click by flipping the holder's
 * isCollapsed flag, then deriving the footer visibility, scroll view height, scroll locking and
 * description line limit from that new value, so the flag and the layout stay in step.
 */
package app.ui.recipe;

import android.view.View;

import com.cyrizo.a101.app.ui.recipe.adapter.ReelsAdapter;
import com.cyrizo.a101.app.utils.LockableScrollView;

import app.dialog.UiHelper;
import app.dialog.ViewUtils;
import app.ui.binding.SplashVideoBinding;
import app.dialog.ViewExtensionsKt;

public final class ExpandToggleListener implements View.OnClickListener {

    public final ReelsAdapter.ReelViewHolder holder;
    public final SplashVideoBinding binding;
    public final ReelsAdapter adapter;

    public ExpandToggleListener(ReelsAdapter.ReelViewHolder holder, SplashVideoBinding binding, ReelsAdapter adapter) {
        this.holder = holder;
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        ReelsAdapter.ReelViewHolder holder = this.holder;
        SplashVideoBinding binding = this.binding;
        ReelsAdapter adapter = this.adapter;

        holder.isCollapsed = !holder.isCollapsed;
        // The footer is shown only while collapsed.
        binding.setShowFooter(holder.isCollapsed);

        LockableScrollView lockableScrollView = binding.scrollView;
        // collapsed: 80dp; expanded: two fifths of the screen height
        int height = holder.isCollapsed ? ViewExtensionsKt.dpToPx(adapter.getContext(), 80) : (UiHelper.INSTANCE.getScreenHeight() * 2) / 5;
        ViewUtils.setHeight(lockableScrollView, height);

        if (holder.isCollapsed) {
            // Scrolling back to the top before locking makes the 80dp window show the start of the
            // description rather than wherever the user left it.
            binding.scrollView.scrollTo(0, 0);
            binding.scrollView.setScrollingEnabled(false);
            binding.description.setMaxLines(2);
        } else {
            binding.scrollView.setScrollingEnabled(true);
            binding.description.setMaxLines(Integer.MAX_VALUE);
        }
    }
}
