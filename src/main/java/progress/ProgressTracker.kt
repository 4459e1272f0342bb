package progress

import android.widget.ProgressBar

/** Belongs to one story progress bar; the bar keeps it for the snap it shows. */
class ProgressTracker(private val bar: ProgressBar)
