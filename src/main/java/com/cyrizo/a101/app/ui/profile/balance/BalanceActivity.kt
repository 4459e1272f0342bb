/*
 * Shows the balance screen. setupBinding binds the ViewModel, starts a delayed Lottie animation,
 * reads the title from the launch intent, asks the ViewModel to load data, and starts three
 * looping bob animations on the images. The transactions click opens the history screen.
 */
package com.cyrizo.a101.app.ui.profile.balance

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.viewModels
import base.BaseViewModel
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.transactions.activity.TransactionHistoryActivity
import app.ui.binding.BalanceBinding
import navigation.Navigator
import app.dialog.UiHelper
import base.BaseBindingActivity as BindingActivity

class BalanceActivity : BindingActivity<BalanceBinding>(R.layout.activity_balance) {

    override val viewModel: BalanceViewModel by viewModels()

    companion object {
        const val DEFAULT_POSITION = 0
    }

    fun getBaseViewModel(): BaseViewModel = viewModel

    override fun onResume() {
        super.onResume()
        analytics.setScreen("bakiyem", this)
    }

    fun onTransactionsClick(v: View) {
        // Takes a View so it matches the click-handler signature; the view itself is ignored.
        Navigator.NavigatorBuilder(this, TransactionHistoryActivity::class.java).build().navigate()
    }

    override fun setupBinding() {
        dataBinding.viewModel = viewModel

        // The Lottie animation starts after a delay of 500 passed to UiHelper, not at once.
        UiHelper.runDelayed(this, 500) {
            dataBinding.lottieView.playAnimation()
        }

        intent?.let {
            // Title is null when the intent has no extras or no "ARG_BALANCE" string.
            dataBinding.title = it.extras?.getString("ARG_BALANCE")
        }

        viewModel.loadBalance()

        // All three move 30 along Y and back. The different durations (1600, 1900 and 2100) keep
        // the images out of step with each other.
        val lNormalTranslate: TranslateAnimation =
            TranslateAnimation(0f, 0f, 0f, 30f)
        val rNormalTranslate: TranslateAnimation =
            TranslateAnimation(0f, 0f, 0f, 30f)
        val mNormalTranslate: TranslateAnimation =
            TranslateAnimation(0f, 0f, 0f, 30f)

        lNormalTranslate.setDuration(1600)
        lNormalTranslate.setRepeatCount(Animation.INFINITE)
        lNormalTranslate.setRepeatMode(Animation.REVERSE)

        rNormalTranslate.setDuration(1900)
        rNormalTranslate.setRepeatCount(Animation.INFINITE)
        rNormalTranslate.setRepeatMode(Animation.REVERSE)

        mNormalTranslate.setDuration(2100)
        mNormalTranslate.setRepeatCount(Animation.INFINITE)
        mNormalTranslate.setRepeatMode(Animation.REVERSE)

        dataBinding.leftImage.startAnimation(lNormalTranslate)
        dataBinding.rightImage.startAnimation(rNormalTranslate)
        dataBinding.shareImage.startAnimation(mNormalTranslate)
    }

}
