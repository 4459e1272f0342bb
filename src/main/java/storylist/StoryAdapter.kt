/*
 * Binds each story in items into an item_story row through StoryViewBinding. Sizes come from the
 * constructor, and shape and typeface from StoryBindingConfig. Each row gets its own
 * CountDownModel holding this adapter, so a tap reads items as they are at tap time.
 */
package storylist

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.story.listener.ListItemState
import app.story.model.Story
import app.story2.StoryViewBinding
import com.a101.plus.R
import storyconfig.StoryBindingConfig
import storyui.CountDownModel

/**
 * The story row: one round (or square) image with its title per story, a countdown on countdown
 * stories. [whiteBorder] draws unseen stories with a white ring.
 */
class StoryAdapter(
    var callbacks: ListItemState?,
    var items: ArrayList<Story>?,
    private val itemWidth: Float,
    private val itemHeight: Float,
    private val textSize: Float,
    private val whiteBorder: Boolean
) : RecyclerView.Adapter<StoryAdapter.StoryViewHolder>() {

    class StoryViewHolder(val binding: StoryViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StoryViewHolder(
        StoryViewBinding(
            DataBindingUtil.getDefaultComponent(),
            LayoutInflater.from(parent.context).inflate(R.layout.item_story, parent, false)
        )
    )

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        holder.binding.apply {
            timerState = items?.get(position)
            animator = StoryBindingConfig.shapeType
            paused = whiteBorder
            finished = false
            countDownModel = CountDownModel(this@StoryAdapter)
            // The text size and both dimensions are pixels. COMPLEX_UNIT_PX stops the size from
            // being scaled again, and toInt drops the fraction, so 120.7 becomes 120.
            tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            StoryBindingConfig.regularTypeface?.let { tvStatus.typeface = it }
            roundableLayout.layoutParams.width = itemWidth.toInt()
            roundableLayout.layoutParams.height = itemHeight.toInt()
            // Applies the values now, so a recycled row never shows its previous story for a
            // frame.
            executePendingBindings()
        }
    }
}
