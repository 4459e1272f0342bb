package app.ui.recipe;

import android.view.View;

import com.cyrizo.a101.app.ui.recipe.adapter.ReelsAdapter;

public final class LongPressListener implements View.OnLongClickListener {

    public final ReelsAdapter.ReelViewHolder holder;

    public LongPressListener(ReelsAdapter.ReelViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        ReelsAdapter.ReelViewHolder holder = this.holder;

        // pausedByTouch is set even when nothing was playing. Returning true consumes the long press,
        // so the view's click listener does not also fire.
        holder.pausedByTouch = true;
        if (holder.exoPlayer.isPlaying()) {
            holder.exoPlayer.pause();
        }
        return true;
    }
}
