/*
 * TimerTask that calls timerWorked() on t each time the timer runs it.
 */
package app.home

import com.cyrizo.a101.app.ui.home.fragments.main.OnComeTodayTimer
import java.util.TimerTask

class OnComeTodayTimerTask(val t: OnComeTodayTimer):TimerTask() {

    override fun run() {
        t.timerWorked()
    }
}
