/*
 * Runnable that performs one pager action on its owning fragment, chosen by the index given at
 * construction. Index 0 tells the adapter's observable that the data changed, and 1 jumps to the
 * first page. Index 2 moves one page forward, and any other index moves one page back from the
 * state's currentPage. Each page change is made without animation.
 */
package app.ui.listeners;

public final class DelayedAction implements Runnable {

    public final int index;

    public final PagerFragment owner;

    public DelayedAction(final PagerFragment owner, final int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                PagerFragment fragment = owner;
                int KEY = PagerFragment.KEY;
                fragment.adapter.observable.notifyChanged();
                break;
            case 1:
                fragment = owner;
                KEY = PagerFragment.KEY;
                fragment.getBinding().pager.setCurrentItem(0, false);
                break;
            case 2:
                fragment = owner;
                KEY = PagerFragment.KEY;
                // Example: with currentPage 2, this moves the pager to page 3.
                fragment.getBinding().pager.setCurrentItem(fragment.getPagerState().currentPage + 1, false);
                break;
            default:
                fragment = owner;
                KEY = PagerFragment.KEY;
                // Example: index 3, as posted by ToolbarClickListener, with currentPage 2 moves
                // the pager to page 1.
                fragment.getBinding().pager.setCurrentItem(fragment.getPagerState().currentPage - 1, false);
                break;
        }
    }
}
