// Stand-in for BounceScrollView (com.xw.repo:bouncescrollview, not served): a NestedScrollView that,
// pulled past its top or bottom, moves its content with the pull, reports the distance to an
// OnOverScrollListener and springs back (reporting 0) when released.
package com.xw.repo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class BounceScrollView extends NestedScrollView {
    public interface OnOverScrollListener {
        void onOverScrolling(boolean fromStart, int overScrolledDistance);
    }

    private OnOverScrollListener listener;
    private float startY = Float.NaN;

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setOnOverScrollListener(OnOverScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                if (Float.isNaN(startY)) {
                    startY = ev.getY();
                }
                // The pull is always halved here, a fixed damping; the library reads its damping
                // from a layout attribute, which this stub neither reads nor offers.
                float pulled = (ev.getY() - startY) / 2;
                if (content != null && ((atTop && pulled > 0) || (atBottom && pulled < 0))) {
                    content.setTranslationY(pulled);
                    if (listener != null) {
                        listener.onOverScrolling(pulled > 0, (int) Math.abs(pulled));
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = Float.NaN;
                if (content != null && content.getTranslationY() != 0) {
                    boolean fromStart = content.getTranslationY() > 0;
                    content.animate().translationY(0).start();
                    if (listener != null) {
                        listener.onOverScrolling(fromStart, 0);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
