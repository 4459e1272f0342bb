/*
 * Shows one story snap as a zoomable image or animated GIF, or, for a video snap, only flags video
 * readiness. The factory stores the snap, story and position in the arguments bundle, and
 * onCreateView reads them back, binds the layout and starts loading through loadMedia. Glide
 * callbacks report readiness through onMediaReady and mark the snap's content ready. Afterwards,
 * the animation hooks, onResume and zoom changes start or stop the loaded GifDrawable. Presses and
 * swipes are forwarded to offerHandler.
 */
package story.snap

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.story.model.MediaType
import app.story.model.Snap
import app.story.model.SnapProgressStatus
import app.story.model.Story
import app.story2.ZoomImageBinding
import com.a101.plus.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.cyrizo.lds_story.ui.components.zoomimage.ZoomImageView
import storyfragment.BaseStoryFragment
import storyview.RegularStoryViewState
import storybase.SnapSwipeListener
import storybase.SnapSwipeState
import storybase.StoryTouchListener
import storyconfig.SnapListener
import storyconfig.StoryBindingConfig
import storyconfig.ZoomScaleType
import story.OnSwipeListener

/**
 * Story content as a image
 */
class RegularStoryFragment : BaseStoryFragment(), ZoomImageView.TouchListener {

    /**
     * Both values are filled from the arguments in onCreateView, so they hold their defaults until
     * the view is created.
     */
    private var snap: Snap? = null
    private var position: Int = 0

    /**
     * The loaded static image; it stays null until the image load succeeds.
     */
    private var imageDrawable: Drawable? = null
    /**
     * The loaded GIF; it stays null for IMAGE snaps, so every animation hook does nothing for
     * them.
     */
    private var animatedDrawable: Drawable? = null

    /**
     * Assigned in onCreateView; any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var regularBinding: ZoomImageBinding

    private val viewState = RegularStoryViewState()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The keys match those written by newInstance.
        arguments?.run {
            snap = getSerializable("snap") as Snap
            position = getInt("position")
            val currentStory = getSerializable("story") as Story
        }
        regularBinding = ZoomImageBinding.inflate(inflater, container, false)
        regularBinding.zoomImage.touchListener = this
        regularBinding.item = snap
        regularBinding.index = position
        regularBinding.presenter = viewState
        regularBinding.backgroundColor = StoryBindingConfig.backgroundColor


        // Only a true value asks the handler to navigate; if snap is null, the observer returns
        // without calling it.
        viewState.navigateEnabled.observe(viewLifecycleOwner, Observer {
            it.data?.let { isClicked ->
                if (isClicked) {
                    offerHandler?.onNavigateClicked(
                        regularBinding.root,
                        snap ?: return@Observer
                    )
                }
            }
        })

        regularBinding.zoomImage.zoomOnLongPress = ZoomScaleType.FIT_CENTER
        regularBinding.zoomImage.touchListener = this
        // Swipes on the background are turned into gestures for this snap and index and handed to
        // offerHandler through SnapSwipeListener.
        val snapSwipeState = SnapSwipeState(
            snap = snap,
            index = position
        )
        snapSwipeState.swipeListener = SnapSwipeListener(offerHandler, snapSwipeState)
        val gestureDetector = GestureDetector(context, snapSwipeState.swipeListener as OnSwipeListener)
        regularBinding.backgroundView.setOnTouchListener(StoryTouchListener(gestureDetector, this))
        // Loading starts only after the binding exists, because the Glide targets write into
        // regularBinding.zoomImage.
        loadMedia()
        return attachView(regularBinding.getRoot())
    }

    /**
     * This fragment ignores status strings.
     */
    override fun setSnapStatus(status: String?) {}

    override fun loadMedia() {
        snap?.let {
            when (it.mediaType) {
                // No video is loaded here; the flag only marks the snap as ready for video
                // handling.
                MediaType.VIDEO -> {
                    videoReady = true
                }
                MediaType.IMAGE -> {
                    Glide.with(this).load(it.mediaUrl)
                            .placeholder(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.black)))
                            .into(object : ImageViewTarget<Drawable>(regularBinding.zoomImage) {
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                    // On failure the image is hidden and readiness is not
                                    // reported, so onMediaReady is never called for this snap.
                                    regularBinding.zoomImage.visibility = View.GONE
                                }

                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                    super.onResourceReady(resource, transition)
                                    imageDrawable = resource
                                    regularBinding.zoomImage.setImageDrawable(imageDrawable)
                                    regularBinding.zoomImage.visibility = View.VISIBLE
                                    // An animated image comes as a GIF drawable; its first frame
                                    // is the zoom bitmap.
                                    ((resource as? BitmapDrawable)?.bitmap ?: (resource as? GifDrawable)?.firstFrame)?.let {
                                        regularBinding.zoomImage.setBitmap(it)
                                    }
                                    if (imageDrawable != null) {
                                        onMediaReady()
                                        snap?.contentReady = true
                                    }
                                }

                                // The drawable is applied in onResourceReady
                                override fun setResource(resource: Drawable?) {}
                            })
                }
                // The resource is requested as a GifDrawable, so frames can be started and
                // stopped. skipMemoryCache(false) leaves Glide's memory cache in use.
                MediaType.GIF -> {
                    Glide.with(this)
                            .asGif()
                            .load(it.mediaUrl)
                            .skipMemoryCache(false)
                            .placeholder(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.black)))
                            .into(object : ImageViewTarget<GifDrawable>(regularBinding.zoomImage) {
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                    regularBinding.zoomImage.visibility = View.GONE
                                }

                                // ImageViewTarget also passes null here when a load starts or is
                                // cleared, so readiness is reported only for a real GIF.
                                override fun setResource(resource: GifDrawable?) {
                                    animatedDrawable = resource
                                    regularBinding.zoomImage.setImageDrawable(animatedDrawable)
                                    regularBinding.zoomImage.visibility = View.VISIBLE
                                    if (animatedDrawable != null) {
                                        onMediaReady()
                                        snap?.contentReady = true
                                        if (!snap?.mediaUrl.isNullOrEmpty()) {
                                            (animatedDrawable as? GifDrawable)?.start()
                                        }
                                    }
                                }
                            })
                }
                else -> {
                    // Any media type other than VIDEO, IMAGE or GIF stops the fragment with an
                    // exception.
                    throw IllegalStateException("Unexpected value: ${it.mediaType}")
                }
            }
        }
    }

    /**
     * This and the other animation hooks act only when the snap has a non-empty mediaUrl and a GIF
     * has loaded. The play, resume, start and restart hooks all call start, and the pause and stop
     * hooks call stop.
     */
    override fun playAnimation() {
        if (!snap?.mediaUrl.isNullOrEmpty()) {
            (animatedDrawable as? GifDrawable)?.start()
        }
    }

    override fun pauseAnimation() {
        if (!snap?.mediaUrl.isNullOrEmpty()) {
            (animatedDrawable as? GifDrawable)?.stop()
        }
    }

    override fun resumeAnimation() {
        if (!snap?.mediaUrl.isNullOrEmpty()) {
            (animatedDrawable as? GifDrawable)?.start()
        }
    }

    override fun startAnimation() {
        if (!snap?.mediaUrl.isNullOrEmpty()) {
            (animatedDrawable as? GifDrawable)?.start()
        }
    }

    override fun stopAnimation() {
        if (!snap?.mediaUrl.isNullOrEmpty()) {
            (animatedDrawable as? GifDrawable)?.stop()
        }
    }


    override fun restartAnimation() {
        if (!snap?.mediaUrl.isNullOrEmpty()) {
            (animatedDrawable as? GifDrawable)?.start()
        }
    }

    /**
     * Requires a non-null snap; the press is reported with this fragment's position.
     */
    override fun onPressDown() {
        offerHandler?.onSnapPressed(snap!!, position)
    }

    /**
     * Restarts a loaded GIF whenever the fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        if (!snap?.mediaUrl.isNullOrEmpty()) {
            (animatedDrawable as? GifDrawable)?.start()
        }
    }

    /**
     * The status is set before onPlayStateChanged, so the handler reads the new state. Zooming in
     * pauses the snap and its GIF, and leaving zoom resumes both.
     */
    override fun onZoomActiveChanged(isActive: Boolean) {
        if (isActive) {
            snap?.status = SnapProgressStatus.PAUSE
            offerHandler?.onPlayStateChanged()
            pauseAnimation()
        } else {
            snap?.status = SnapProgressStatus.PLAY
            offerHandler?.onPlayStateChanged()
            playAnimation()
        }
    }

    companion object {
        /**
         * The snapListener is set on the instance itself; only the snap, story and position go
         * into the arguments read by onCreateView.
         */
        fun newInstance(snap: Snap?, story: Story?, position: Int, snapListener: SnapListener): Fragment {
            val fragment = RegularStoryFragment()
            val extras = Bundle()
            extras.putSerializable("snap", snap)
            extras.putSerializable("story", story)
            extras.putInt("position", position)
            fragment.arguments = extras
            fragment.snapListener = snapListener
            return fragment
        }
    }

}
