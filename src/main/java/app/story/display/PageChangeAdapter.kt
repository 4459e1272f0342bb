/*
 * Only onPageSelected is forwarded; the scroll callbacks keep their empty defaults.
 */
package app.story.display

import androidx.viewpager.widget.ViewPager

/**
 * The story pager's page listener: keeps the selected position and hands the selection on to
 * onPageSelected2.
 */
abstract class PageChangeAdapter : ViewPager.SimpleOnPageChangeListener() {
    /**
     * This class never assigns it, so it stays 0 unless a subclass does.
     */
    var selectedPosition = 0

    override fun onPageSelected(position: Int) = onPageSelected2(position)

    abstract fun onPageSelected2(position: Int)
}
