/*
 * Handles clicks on the fragment's buttons, with the index choosing the action. Index 0 closes the
 * fragment, and any other index acts as a back step.
 */
package app.ui.listeners;

import android.view.View;

import selection.SelectionListener;

/**
 * Click listener for the buttons of {@link PagerFragment}; {@link #index} selects the action.
 */
public final class ToolbarClickListener implements View.OnClickListener {

    public final int index;

    public final PagerFragment owner;

    public ToolbarClickListener(final PagerFragment owner, final int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (index) {
            case 0:
                PagerFragment fragment = owner;
                int KEY = PagerFragment.KEY;
                fragment.close();
                break;
            default:
                fragment = owner;
                KEY = PagerFragment.KEY;
                fragment.hideSoftInput();
                // On the first page there is nowhere to go back to, so the pager is reset and the
                // current selection is reported to the listener, if one is set.
                if (fragment.getPagerState().currentPage == 0) {
                    fragment.resetPager();
                    SelectionListener listener = fragment.listener;
                    if (listener != null)
                        listener.onSelected(fragment.selected);
                } else {
                    fragment.hideSoftInput();

                    // Go back one page after the delay
                    fragment.getBinding().pager.postDelayed(new DelayedAction(fragment, 3), fragment.delayMillis);
                }
                break;
        }
    }
}
