/*
 * Same per-second countdown as CountDownTimerTask, but it writes into a TextView using the
 * count_down_format string resource.
 */
package story

import android.os.CountDownTimer
import android.widget.TextView
import com.a101.plus.R
import java.util.concurrent.TimeUnit

class CountdownTimer(
    millisInFuture: Long,
    private val textView: TextView
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // The format receives three Long arguments: total hours, minutes within the hour and
        // seconds within the minute; for example, 59,000 ms gives 0, 0 and 59.
        textView.text = String.format(
            textView.context.getString(R.string.count_down_format),
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
            ),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
            )
        )
    }

    override fun onFinish() {
        /* no-op */
    }
}
