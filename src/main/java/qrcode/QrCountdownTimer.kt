/*
 * Countdown that rewrites the fragment's description text each second with the formatted remaining
 * time, then asks the view model for a new QR code when it ends.
 */
package qrcode

import android.os.CountDownTimer
import app.dialog.DateUtils
import com.a101.plus.R

class QrCountdownTimer(millisInFuture: Long,private val fragment : QrCodeFragment) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val time = DateUtils.formatSecondsDisplay(millisUntilFinished)
            val text: String = fragment.getString(R.string.qr_timer, time)
            fragment.binding.descText.text = text
        }

        override fun onFinish() {
            fragment.qrCodeViewModel.getQrCode()
            // Cancels and clears the timer reference shared through the fragment's companion.
            QrCodeFragment.countDownTimer?.cancel()
            QrCodeFragment.countDownTimer = null
        }
    }
