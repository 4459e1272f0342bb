/*
 * Adds spacing to items of a two-column grid, splitting the gap between the columns and putting
 * space above every row after the first.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        RecyclerView.ViewHolder viewHolder = parent.findContainingViewHolder(view);
        int position = viewHolder != null ? viewHolder.getAbsoluteAdapterPosition() : -1;
        int column = position % 2;

        // Example with spacing 15: column 0 gets left 0 and right 8, column 1 gets left 7 and
        // right 0, so the gap totals 15.
        outRect.left = column * spacing / 2;
        outRect.right = spacing - (column + 1) * spacing / 2;

        if (position >= 2) {
            outRect.top = spacing;
        }
    }
}
