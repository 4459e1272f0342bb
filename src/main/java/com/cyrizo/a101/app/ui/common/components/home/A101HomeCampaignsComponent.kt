/*
 * Renders one home-screen campaign banner as a ConstraintLayout that inflates its data-binding
 * layout into itself. Data binding drives it through the static adapters in the companion object,
 * which forward to the private setters or set views directly, and bindCampaign picks a full
 * campaign banner or a countdown card from isMobile. The isLoading flag is shared state:
 * startLoading and stopLoading swap the shimmer for the content, and setFrequency and
 * setDescription read it so the description stays hidden while the shimmer shows. The private
 * extensions at the end map the binding's generic view names to the names used here.
 */
package com.cyrizo.a101.app.ui.common.components.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.a101.plus.R
import app.ui.binding.HomeSectionBinding
import app.dialog.UiHelper
import app.dialog.getDrawable
import app.dialog.hide
import app.dialog.load
import app.dialog.ViewUtils.setHeight
import app.dialog.show
import logging.Logger
import app.dialog.dpToPx

class A101HomeCampaignsComponent(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated during construction and attached to this view, so every setter and adapter can use
     * it at once.
     */
    val binding: HomeSectionBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.component_a101_campaigns,
            this,
            true
        )

    /**
     * Only startLoading and stopLoading change the flag together with the views; assigning it
     * directly changes no view.
     */
    var isLoading: Boolean = false
    /**
     * A true value shows the frequency row in place of the description; false or null hides the
     * frequency row and restores the description unless loading.
     */
    private fun setFrequency(isValid: Boolean?) {
        // Comparing with true makes null behave like false.
        if (isValid == true) {
            binding.tvDesc.hide()
            binding.rlFrequency.show()
        } else {
            binding.rlFrequency.hide()
            if (!isLoading) binding.tvDesc.show()
        }
    }

    /**
     * True applies the used state; false or null hides the used badge and restores the alpha. The
     * side badges are set by setLeftBadge and setRightBadge.
     */
    private fun setUsedBadge(isUsed: Boolean?) {
        if (isUsed == true) {
            binding.rlLeftBadge.hide()
            binding.rlRightBadge.hide()
            // Reads the background's height once layout has run; halving it makes the used badge
            // half as tall as the banner.
            binding.rlBackground.post {
                binding.ivUsedBadge.setHeight(binding.rlBackground.height / 2)
            }
            binding.ivUsedBadge.show()
            // Dims the banner and description; the else branch restores both to full opacity.
            binding.rlBackground.alpha = 0.5f
            binding.tvDesc.alpha = 0.5f
        } else {
            binding.ivUsedBadge.hide()
            binding.rlBackground.alpha = 1f
            binding.tvDesc.alpha = 1f
        }
    }

    /**
     * The time text is hidden first because only the countdown branch of bindCampaign shows it. A
     * null or empty URL hides the image; otherwise it loads with ic_thumbnail as the placeholder.
     */
    fun setBackgroundImage(imageUrl: String?) {
        binding.tvTime.hide()
        if (!imageUrl.isNullOrEmpty()) {
            Logger.log("image: " + imageUrl)
            binding.ivBackground.load(
                context,
                imageUrl,
                getDrawable(R.drawable.ic_thumbnail)
            )
            binding.ivBackground.show()
        } else {
            binding.ivBackground.hide()
        }
    }

    /**
     * Non-empty text goes to the title binding variable rather than to the view. While loading,
     * the text is stored but the view stays hidden until stopLoading shows it. Null or empty input
     * hides the view and keeps the previous title.
     */
    fun setDescription(text: String?) {
        if (text.isNullOrEmpty().not()) {
            binding.title = text
            if (isLoading) return
            binding.tvDesc.show()
        } else {
            binding.tvDesc.hide()
        }

    }

    /**
     * Empty or null text hides the badge and leaves its old text in place; setRightBadge works the
     * same way.
     */
    fun setLeftBadge(text: String?) {
        if (text.isNullOrEmpty().not()) {
            binding.textThree.text = text
            binding.rlLeftBadge.show()
        } else {
            binding.rlLeftBadge.hide()
        }
    }

    fun setRightBadge(text: String?) {
        if (text.isNullOrEmpty().not()) {
            binding.textFour.text = text
            binding.rlRightBadge.show()
        } else {
            binding.rlRightBadge.hide()
        }
    }

    /**
     * Reverses startLoading. The description is shown without checking whether any title was set.
     */
    fun stopLoading() {
        isLoading = false
        binding.shimmerFrameLayout.hide()
        binding.shimmerFrameLayout.stopShimmer()
        binding.rlBackground.show()
        binding.tvDesc.show()
    }

    /**
     * Setting the flag first means setDescription and setFrequency calls made during loading keep
     * the description hidden.
     */
    fun startLoading() {
        isLoading = true
        binding.shimmerFrameLayout.show()
        binding.shimmerFrameLayout.startShimmer()
        binding.rlBackground.hide()
        binding.tvDesc.hide()
    }

    companion object {
        const val FLAGS = 0

        /**
         * A null component is ignored; the same holds for updateUsedBadge.
         */
        @JvmStatic
        @BindingAdapter(value = ["readFrequencyInvariable"])
        fun updateFrequency(component: A101HomeCampaignsComponent?, isValid: Boolean?) {
            component?.setFrequency(isValid)
        }

        @JvmStatic
        @BindingAdapter(value = ["usedBadgeInvariable"])
        fun updateUsedBadge(component: A101HomeCampaignsComponent?, isUsed: Boolean?) {
            component?.setUsedBadge(isUsed)
        }

        const val DEFAULT_VALUE = 0

        @JvmStatic
        @BindingAdapter(
            value = ["campaignTitleInvariable", "leftTimeTextInvariable", "rightTimeTextInvariable", "thumbnailImageUrlInvariable", "isMobileInvariable", "untilHourInvariable", "imageInvariable", "isUsedInvariable"],
            requireAll = false
        )
        /**
         * With requireAll false, any attribute missing from the layout arrives as null. Only
         * isMobile false builds the campaign banner. True shows the countdown card, and null hides
         * the image, time and description.
         */
        fun bindCampaign(
            component: A101HomeCampaignsComponent?,
            title: String?,
            leftBadgeString: String?,
            rightBadgeString: String?,
            thumbnailImageUrl: String?,
            isMobile: Boolean?,
            untilHour: String?,
            image: ShapeType?,
            isUsed: Boolean?
        ) {
            if (isMobile == false) {
                component?.apply {
                    setDescription(title)
                    setLeftBadge(leftBadgeString)
                    setRightBadge(rightBadgeString)
                    setBackgroundImage(thumbnailImageUrl)
                    // A null image leaves the binding's homeItem and the banner height unchanged.
                    image?.let {
                        binding?.homeItem = image
                        binding?.rlBackground?.let {
                            context.run {
                                // banner height follows a 335:150 ratio of the available width
                                val height =
                                    (UiHelper.getScreenWidth() - dpToPx(40)) * 150 / 335
                                // For example, with a 1080 px screen and 40 dp equal to 120 px,
                                // the height is (1080 - 120) * 150 / 335 = 429 px after integer
                                // division. Multiplying before dividing keeps that precision.
                                it.setHeight(height)
                            }
                        }

                    }
                    // Goes through the binding adapter after the banner height is set.
                    updateUsedBadge(this, isUsed)
                }
            } else {
                component?.apply {
                    if (isMobile == true) {
                        // This branch writes the description view's text directly rather than the
                        // title variable. It leaves the badges and the used state unchanged.
                        binding.ivBackground.setImageResource(R.drawable.timer_bg)
                        binding.tvDesc.text = resources.getString(R.string.main_come_today_minutes)
                        binding.tvTime.text = untilHour
                        binding.tvDesc.show()
                        binding.tvTime.show()
                        binding.ivBackground.show()
                    } else {
                        binding.ivBackground.hide()
                        binding.tvTime.hide()
                        binding.tvDesc.hide()
                    }
                }
            }
        }
    }
}

// The names this component uses for its binding's views.
private val HomeSectionBinding.tvDesc get() = textOne
private val HomeSectionBinding.tvTime get() = textFive
private val HomeSectionBinding.ivBackground get() = iconView
private val HomeSectionBinding.ivUsedBadge get() = imageView
private val HomeSectionBinding.rlBackground get() = cardOne
private val HomeSectionBinding.rlFrequency get() = cardTwo
private val HomeSectionBinding.rlLeftBadge get() = cardThree
private val HomeSectionBinding.rlRightBadge get() = cardFour
private val HomeSectionBinding.shimmerFrameLayout get() = shimmerLayout
