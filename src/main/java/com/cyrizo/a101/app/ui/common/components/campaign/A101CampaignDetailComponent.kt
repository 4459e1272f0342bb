/*
 * Campaign detail card with a background image, two optional text badges and a used-voucher badge,
 * each driven by a static binder that data binding can call. Tapping the icon launches
 * VideoActivity with videoUrl under ARG_VIDEO_URL. So activity must be assigned before the first
 * tap, and an unset videoUrl is passed as null.
 */
package com.cyrizo.a101.app.ui.common.components.campaign

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import com.a101.plus.R
import com.cyrizo.a101.app.ui.home.fragments.campaigns.activity.VideoActivity
import navigation.NavigatorLauncher as ActivityLauncher
import app.dialog.DrawableUtils
import app.dialog.ImageUrlLoader
import app.dialog.ViewUtils
import logging.Logger
import navigation.Navigator
import app.ui.binding.ProfileBaseBinding

class A101CampaignDetailComponent(context: Context,
                                  attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding: ProfileBaseBinding =
            DataBindingUtil.inflate<ProfileBaseBinding>(LayoutInflater.from(context), R.layout.component_a101_campaign_detail, this, true)

    /**
     * Must be set before the icon is tapped, since reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    var videoUrl: String? = null

    /**
     * videoUrl is read when the click happens, not when the listener is registered, so later
     * changes are picked up.
     */
    init {
        ViewUtils.setOnClick(binding.ivIcon) {
            ActivityLauncher.launch(Navigator.Destination(activity, VideoActivity::class.java),
                    bundleOf("ARG_VIDEO_URL" to videoUrl))
        }
    }

    private fun setBackgroundImage(image: String?) {
        // Null or empty hides the image view entirely; otherwise the URL is loaded with the
        // ic_thumbnail drawable passed to the loader, and the view is shown.
        if (image.isNullOrEmpty()) {
            ViewUtils.gone(binding.ivBackground)
        } else {
            Logger.debug("image: $image")
            ImageUrlLoader.load(binding.ivBackground, context, image, DrawableUtils.getDrawable(this@A101CampaignDetailComponent, R.drawable.ic_thumbnail))
            ViewUtils.show(binding.ivBackground)
        }
    }

    /**
     * Null or empty hides the whole badge container, not just its text; setRightBadge follows the
     * same rule.
     */
    private fun setLeftBadge(badge: String?) {
        if (badge.isNullOrEmpty()) {
            ViewUtils.gone(binding.rlLeftBadge)
        } else {
            binding.tvLeftBadge.text = badge
            ViewUtils.show(binding.rlLeftBadge)
        }
    }

    private fun setRightBadge(badge: String?) {
        if (badge.isNullOrEmpty()) {
            ViewUtils.gone(binding.rlRightBadge)
        } else {
            binding.tvRightBadge.text = badge
            ViewUtils.show(binding.rlRightBadge)
        }
    }

    private fun setUsedBadge(isViewUsed: Boolean?) {
        val viewVoucher = true
        // Only an explicit true acts, so false or null leaves every badge as it is. Both text
        // badges are then hidden and the used badge is offset by half the content layout's current
        // height, for example 40 for a height of 80. Before layout that height is 0.
        if (isViewUsed == viewVoucher) {
            ViewUtils.gone(binding.rlLeftBadge)
            ViewUtils.gone(binding.rlRightBadge)
            ViewUtils.applyOffset(binding.ivUsedBadge, binding.contentLayout.height / 2)
            ViewUtils.show(binding.ivUsedBadge)
        }
    }

    companion object {
        @JvmStatic
        fun bindBackgroundImage(view: A101CampaignDetailComponent, image: String?) {
            view.setBackgroundImage(image)
        }

        @JvmStatic
        fun bindLeftBadge(view: A101CampaignDetailComponent, badge: String?) {
            view.setLeftBadge(badge)
        }

        @JvmStatic
        fun bindRightBadge(view: A101CampaignDetailComponent, badge: String?) {
            view.setRightBadge(badge)
        }

        @JvmStatic
        fun bindUsedBadge(view: A101CampaignDetailComponent, isViewUsed: Boolean?) {
            view.setUsedBadge(isViewUsed)
        }
    }
}
