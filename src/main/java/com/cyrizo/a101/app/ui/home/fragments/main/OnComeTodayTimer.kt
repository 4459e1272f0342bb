/*
 * A single no-argument callback, timerWorked, for whoever watches that countdown.
 */
package com.cyrizo.a101.app.ui.home.fragments.main

/** Told when the come-today countdown window opens (22:00). */
interface OnComeTodayTimer {
    fun timerWorked()
}
