/*
 * Counts down from millisInFuture and writes the remaining time into a CountDownCustomView once
 * per second; finishing does nothing.
 */
package story

import android.os.CountDownTimer
import com.cyrizo.lds_story.ui.components.countdown.CountDownCustomView
import java.util.concurrent.TimeUnit

class CountDownTimerTask(
    millisInFuture: Long,
    private val view: CountDownCustomView
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Hours, then the minutes and seconds left over: 3,725,000 ms gives 1, 2 and 5, shown
        // unpadded as 1:2:5. Hours are not capped at 24.
        view.setText(
            String.format(
                "%d:%d:%d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                ),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                )
            ))
    }

    override fun onFinish() {
    }

}
