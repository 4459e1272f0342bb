/*
 * Compound view that inflates the story list layout into itself and pushes XML attributes into the
 * data binding: list padding, scale, offset, text size and border visibility. The list state is
 * created lazily and is attached to the binding, together with a lifecycle owner, only when
 * bindLifecycleOwner is called. Until then the binding has no state. getStoryViewAdapter exposes
 * whatever adapter the layout has put on the RecyclerView.
 */
package com.cyrizo.lds_story.ui.story

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.use
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.a101.plus.R
import app.story2.StoryListBinding
import storylist.StoryAdapter
import storylist.StoryListState
import storylist.StoryListStateInitializer
import com.a101.plus.R.styleable as StoryCustomViewStyleable

class StoryCustomView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var storyTextColor = 0
    private val viewModel: StoryListState by lazy(StoryListStateInitializer)
    private val binding: StoryListBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_story_view, this, true)

    init {
        // Attributes are read by index within the StoryCustomView styleable, and use recycles the
        // TypedArray after the block. Defaults pass through the system density: end padding is 20
        // dp, start padding 0, scale and offset 48 dp, text ratio 12 dp.
        context.obtainStyledAttributes(attrs, StoryCustomViewStyleable.StoryCustomView).use { a ->
            val startPadding = a.getDimensionPixelSize(1, 0)
            val endPadding = a.getDimensionPixelSize(
                0,
                (20 * Resources.getSystem().displayMetrics.density).toInt()
            )
            val scale = a.getDimension(5, dpToPx(48).toFloat())
            val scaleOffset = a.getDimension(3, dpToPx(48).toFloat())
            val textRatio = a.getDimension(4, dpToPx(12).toFloat())
            val isStoryBorderVisible = a.getBoolean(2, false)

            binding.offset = scaleOffset
            binding.scale = scale
            setStoryTextSize(textRatio)
            setStoryBorderIsWhite(isStoryBorderVisible)

            binding.recyclerView.setPadding(startPadding, 0, endPadding, 0)
        }
    }

    private fun setStoryBorderIsWhite(storyBorderVisible: Boolean) {
        binding.visible = storyBorderVisible
    }

    private fun setStoryTextSize(textRatio: Float) {
        binding.ratio = textRatio
    }

    fun dpToPx(dp: Int): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * Touching viewModel here is what creates the list state through StoryListStateInitializer.
     */
    fun bindLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        binding.lifecycleOwner = lifecycleOwner
        binding.state = viewModel
    }

    /**
     * Returns null while the RecyclerView has no adapter; otherwise casts it to StoryAdapter.
     */
    internal fun getStoryViewAdapter(): StoryAdapter? {
        return if (binding.recyclerView.adapter == null) {
            null
        } else binding.recyclerView.adapter as StoryAdapter
    }

}
